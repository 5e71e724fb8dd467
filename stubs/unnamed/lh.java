// Plain stand-in for the host game's damage source.
package unnamed;

public class lh
{
    public static final lh explosion = new lh("explosion", null);

    public final String type;
    private final lq attacker;

    public lh(String type, lq attacker)
    {
        this.type = type;
        this.attacker = attacker;
    }

    /** Damage from a projectile, laid to its owner. */
    public static lh a(lq projectile, lq owner)
    {
        return new lh("projectile " + projectile, owner);
    }

    /** The entity responsible for the damage. */
    public lq g()
    {
        return attacker;
    }

    public String toString()
    {
        return attacker == null ? type : type + " by " + attacker;
    }
}
