// Plain stand-in for the host game's ray-trace hit result.
package unnamed;

public class aoh
{
    /** Block hit (b, c, d), the face it was entered by (0 bottom, 1 top, 2-5 the sides). */
    public int b, c, d, face;
    /** The point hit. */
    public aoj f;
    /** The entity hit, or null for a block hit. */
    public lq g;

    public aoh(lq entity)
    {
        g = entity;
        f = new aoj(entity.t, entity.u, entity.v);
    }

    public aoh(int x, int y, int z, int face, aoj point)
    {
        b = x;
        c = y;
        d = z;
        this.face = face;
        f = point;
    }
}
