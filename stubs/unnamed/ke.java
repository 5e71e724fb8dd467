// Plain stand-in for the host game's math helper.
package unnamed;

public class ke
{
    /** Sine of radians. */
    public static float a(float radians)
    {
        return (float)Math.sin(radians);
    }

    /** Cosine of radians. */
    public static float b(float radians)
    {
        return (float)Math.cos(radians);
    }

    /** Square root of a float. */
    public static float c(float value)
    {
        return (float)Math.sqrt(value);
    }

    /** Square root, as a float. */
    public static float a(double value)
    {
        return (float)Math.sqrt(value);
    }

    /** Floor to int. */
    public static int c(double value)
    {
        return (int)Math.floor(value);
    }

    /** Ceiling to int. */
    public static int f(double value)
    {
        return (int)Math.ceil(value);
    }
}
