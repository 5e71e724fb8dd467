// Plain stand-in for the host game's nearest-target AI task.
package unnamed;

public class oh extends AiTask
{
    private final Class<?> type;
    private final float range;

    public oh(md owner, Class<?> type, float range, int chance, boolean flag)
    {
        super(owner);
        this.type = type;
        this.range = range;
    }

    /** Takes the nearest entity of its class within range as the owner's target. */
    boolean tick()
    {
        if (owner.a_ == null || owner.a_.L) owner.a_ = owner.p.nearest(owner, type, range);
        return false;
    }
}
