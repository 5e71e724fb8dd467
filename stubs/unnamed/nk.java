// Plain stand-in for the host game's melee-attack AI task.
package unnamed;

public class nk extends AiTask
{
    private final Class<?> type;
    private final float speed;

    public nk(md owner, Class<?> type, float speed, boolean flag)
    {
        super(owner);
        this.type = type;
        this.speed = speed;
    }

    /** Walks the owner straight toward a target of its class and strikes it within reach. */
    boolean tick()
    {
        lq target = owner.a_;
        if (target == null || target.L || !type.isInstance(target)) return false;
        owner.walkToward(target, speed);
        owner.strike(target);
        return true;
    }
}
