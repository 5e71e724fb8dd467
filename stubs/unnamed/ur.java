// Plain stand-in for the host game's item stack.
package unnamed;

public class ur
{
    public final up item;
    public int count;

    public ur(up item, int count)
    {
        this.item = item;
        this.count = count;
    }

    public String toString()
    {
        return count + " " + item.name;
    }
}
