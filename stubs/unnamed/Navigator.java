// Plain stand-in for the host game's path navigator: it only keeps its flag.
package unnamed;

public class Navigator
{
    public boolean avoidsWater;

    public void b(boolean flag)
    {
        avoidsWater = flag;
    }
}
