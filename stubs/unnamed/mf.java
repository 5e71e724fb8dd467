// Plain stand-in for the host game's creature category.
package unnamed;

public enum mf
{
    /** Hostile monsters. */
    a
}
