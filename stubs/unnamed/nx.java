// Plain stand-in for the host game's ranged-attack AI task.
package unnamed;

public class nx extends AiTask
{
    private final int interval;
    private final float range;
    private int cooldown;

    public nx(md owner, float speed, int interval, float range)
    {
        super(owner);
        this.interval = interval;
        this.range = range;
    }

    /** Calls the owner's ranged attack every interval ticks while its target is within range. */
    boolean tick()
    {
        lq target = owner.a_;
        if (!(target instanceof md) || target.L || Math.sqrt(owner.e(target)) > range) return false;
        if (--cooldown <= 0)
        {
            ((ql)owner).d((md)target);
            cooldown = interval;
        }
        return true;
    }
}
