// Plain stand-in for the host game's ranged-attacker interface.
package unnamed;

public interface ql
{
    /** Attacks the target from range. */
    void d(md target);
}
