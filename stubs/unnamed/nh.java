// Plain stand-in for the host game's watch-closest AI task; no job needs it to act.
package unnamed;

public class nh extends AiTask
{
    public final Class<?> type;
    public final float range;

    public nh(md owner, Class<?> type, float range)
    {
        super(owner);
        this.type = type;
        this.range = range;
    }
}
