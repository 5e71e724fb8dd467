// Plain stand-in for the host game's block: an id, a name and whether it is solid.
package unnamed;

public class amq
{
    public static final amq[] p = new amq[4096];
    public static final amq stone = new amq(1, "stone", true);
    public static final amq x = new amq(2, "grass", true);
    public static final amq y = new amq(3, "dirt", true);
    public static final amq water = new amq(9, "water", false);
    public static final amq H = new amq(12, "sand", true);
    public static final amq I = new amq(13, "gravel", true);
    public static final amq log = new amq(17, "log", true);
    public static final amq leaves = new amq(18, "leaves", true);
    public static final amq fire = new amq(51, "fire", false);
    public static final amq cactus = new amq(81, "cactus", true);

    public final int cm;
    public final String name;
    public final boolean solid;

    public amq(int id, String name, boolean solid)
    {
        if (p[id] != null) throw new IllegalArgumentException("block id " + id + " is taken");
        cm = id;
        this.name = name;
        this.solid = solid;
        p[id] = this;
    }

    /** Sets the block's bounds for this spot; every block here keeps full bounds. */
    public void a(yc world, int x, int y, int z)
    {
    }

    /** The collision box at x, y, z: the full cube for a solid block, null otherwise. */
    public aoe e(yc world, int x, int y, int z)
    {
        return solid ? new aoe(x, y, z, x + 1, y + 1, z + 1) : null;
    }
}
