// Plain stand-in for the host game's axis-aligned box.
package unnamed;

public class aoe
{
    /** Minimum x, y, z and maximum x, y, z. */
    public final double a, b, c, d, e, f;

    public aoe(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        a = minX;
        b = minY;
        c = minZ;
        d = maxX;
        e = maxY;
        f = maxZ;
    }

    /** The box stretched by a motion, on the side the motion goes. */
    public aoe a(double dx, double dy, double dz)
    {
        return new aoe(a + Math.min(dx, 0), b + Math.min(dy, 0), c + Math.min(dz, 0),
                d + Math.max(dx, 0), e + Math.max(dy, 0), f + Math.max(dz, 0));
    }

    /** The box grown by x, y, z on each side. */
    public aoe b(double x, double y, double z)
    {
        return new aoe(a - x, b - y, c - z, d + x, e + y, f + z);
    }

    public aoe offset(double dx, double dy, double dz)
    {
        return new aoe(a + dx, b + dy, c + dz, d + dx, e + dy, f + dz);
    }

    public boolean intersects(aoe o)
    {
        return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
    }

    /** Whether the point lies strictly inside the box. */
    public boolean a(aoj p)
    {
        return p.c > a && p.c < d && p.d > b && p.d < e && p.e > c && p.e < f;
    }

    /** The first point where the segment from start to end meets the box, or null. */
    public aoh a(aoj start, aoj end)
    {
        double[] from = {start.c, start.d, start.e}, delta = {end.c - start.c, end.d - start.d, end.e - start.e};
        double[] lo = {a, b, c}, hi = {d, e, f};
        double enter = 0, exit = 1;
        int face = -1;
        for (int i = 0; i < 3; i++)
        {
            if (delta[i] == 0)
            {
                if (from[i] < lo[i] || from[i] > hi[i]) return null;
                continue;
            }
            double t1 = (lo[i] - from[i]) / delta[i], t2 = (hi[i] - from[i]) / delta[i];
            if (Math.min(t1, t2) > enter)
            {
                enter = Math.min(t1, t2);
                face = i * 2 + (delta[i] > 0 ? 0 : 1);
            }
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (enter > exit) return null;
        // Faces as the host numbers them: 0 bottom, 1 top, 2 north, 3 south, 4 west, 5 east.
        int[] faces = {4, 5, 0, 1, 2, 3};
        return new aoh(0, 0, 0, face < 0 ? -1 : faces[face],
                new aoj(start.c + delta[0] * enter, start.d + delta[1] * enter, start.e + delta[2] * enter));
    }

    /** How far this (solid) box lets another box move along an axis (0 x, 1 y, 2 z). */
    double clip(aoe o, int axis, double delta)
    {
        double[] lo = {a, b, c}, hi = {d, e, f}, olo = {o.a, o.b, o.c}, ohi = {o.d, o.e, o.f};
        for (int i = 0; i < 3; i++)
        {
            if (i != axis && (ohi[i] <= lo[i] || olo[i] >= hi[i])) return delta;
        }
        if (delta > 0 && ohi[axis] <= lo[axis]) return Math.min(delta, lo[axis] - ohi[axis]);
        if (delta < 0 && olo[axis] >= hi[axis]) return Math.max(delta, hi[axis] - olo[axis]);
        return delta;
    }
}
