// Plain stand-in for the host game's item.
package unnamed;

public class up
{
    public static final up[] byId = new up[32000];
    public static final up k = new up(301, "bow");
    public static final up l = new up(302, "arrow");
    public static final up u = new up(303, "sword");
    public static final up v = new up(304, "axe");
    public static final up aF = new up(305, "leather");

    public final int cj;
    public final String name;

    public up(int id, String name)
    {
        if (byId[id] != null) throw new IllegalArgumentException("item id " + id + " is taken");
        cj = id;
        this.name = name;
        byId[id] = this;
    }
}
