// Plain stand-in for the host game's player.
package unnamed;

public class qx extends md
{
    public Inventory bJ = new Inventory();
    public Capabilities cd = new Capabilities();

    public qx(yc world)
    {
        super(world);
    }

    /** Has picked up the entity. */
    public void a(lq entity, int count)
    {
        p.event(this + " picks up " + entity + ", inventory " + bJ.stacks);
    }

    public String toString()
    {
        return "Player";
    }
}
