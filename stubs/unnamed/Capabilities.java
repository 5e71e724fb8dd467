// Plain stand-in for the host game's player capabilities.
package unnamed;

public class Capabilities
{
    /** Creative mode. */
    public boolean d;
}
