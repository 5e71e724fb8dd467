// Plain stand-in for the host game's vector pool.
package unnamed;

public class VecPool
{
    public aoj a(double x, double y, double z)
    {
        return new aoj(x, y, z);
    }
}
