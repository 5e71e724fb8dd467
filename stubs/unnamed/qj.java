// Plain stand-in for the host game's mob: the old AI and the AI task lists.
package unnamed;

public abstract class qj extends md
{
    /** Move speed. */
    public float bH = 0.7F;
    /** Has attacked this tick: it stands instead of walking. */
    public boolean b;
    public TaskList bn = new TaskList();
    public TaskList bo = new TaskList();
    private final Navigator navigator = new Navigator();

    public qj(yc world)
    {
        super(world);
    }

    public Navigator az()
    {
        return navigator;
    }

    public java.util.Random aB()
    {
        return aa;
    }

    /** Uses the task lists rather than the old AI. */
    protected boolean be()
    {
        return false;
    }

    /** The spawn check: the box is clear of solid blocks. */
    public boolean bs()
    {
        return p.collisions(D).isEmpty();
    }

    /** Held item. */
    public ur bD()
    {
        return null;
    }

    void ai()
    {
        if (be())
        {
            bo.run();
            bn.run();
        }
        else
        {
            bn();
        }
    }

    /** Old AI: takes the closest player within 16, acts on it, and walks toward it. */
    protected void bn()
    {
        b = false;
        if (a_ == null || a_.L) a_ = p.a(this, 16.0);
        if (a_ == null) return;
        a(a_, (float)Math.sqrt(e(a_)));
        if (!b) walkToward(a_, bH);
    }

    /** Acts on the target at this distance: a plain melee blow. */
    protected void a(lq target, float distance)
    {
        strike(target);
    }
}
