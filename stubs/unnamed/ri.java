// Plain stand-in for the host game's thrown-entity base.
package unnamed;

public abstract class ri extends lq
{
    public ri(yc world)
    {
        super(world);
        a(0.25F, 0.25F);
    }

    protected void a()
    {
    }

    protected void a(bq tag)
    {
    }

    protected void b(bq tag)
    {
    }

    /** Called when the thrown entity hits something. */
    public abstract void a(aoh hit);
}
