// Plain stand-in for the host game's lightning bolt: it strikes once, printed, and is gone.
package unnamed;

public class pu extends lq
{
    public pu(yc world, double x, double y, double z)
    {
        super(world);
        b(x, y, z);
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

    public void j_()
    {
        super.j_();
        p.event("lightning strikes at " + yc.at(t, u, v));
        x();
    }

    public String toString()
    {
        return "Lightning#" + id;
    }
}
