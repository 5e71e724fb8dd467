// Plain stand-in for the host game's dropped item entity: it lies where it falls.
package unnamed;

public class ItemEntity extends lq
{
    public final ur stack;

    public ItemEntity(yc world, ur stack)
    {
        super(world);
        this.stack = stack;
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

    public void j_()
    {
        super.j_();
        x -= 0.04;
        d(w, x, y);
    }

    public String toString()
    {
        return "Item#" + id + " (" + stack + ")";
    }
}
