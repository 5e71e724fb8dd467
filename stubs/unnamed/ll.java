// Plain stand-in for the host game's potion effect type.
package unnamed;

public class ll
{
    public static final ll[] byId = new ll[32];
    public static final ll u = new ll(1, "poison");

    public final int H;
    public final String name;

    public ll(int id, String name)
    {
        H = id;
        this.name = name;
        byId[id] = this;
    }
}
