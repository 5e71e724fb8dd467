// Plain stand-in for the host game's 3-D vector class.
package unnamed;

public class aoj
{
    public final double c;
    public final double d;
    public final double e;

    public aoj(double x, double y, double z)
    {
        c = x;
        d = y;
        e = z;
    }

    /** Distance to another vector. */
    public double d(aoj other)
    {
        double dx = other.c - c, dy = other.d - d, dz = other.e - e;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
