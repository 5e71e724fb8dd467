// Plain stand-in for the host game's entity: position, motion, box, collision, riding and NBT hooks.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class lq
{
    private static int nextId;

    public final int id = ++nextId;
    public yc p;
    /** Position, previous position and motion. */
    public double t, u, v, q, r, s, w, x, y;
    /** Yaw and pitch in degrees, and their previous values. */
    public float z, A, B, C;
    public aoe D;
    /** On the ground. */
    public boolean E;
    /** Dead: the world drops it after the tick. */
    public boolean L;
    /** Blocks other spawns where it stands. */
    public boolean m;
    /** Vertical offset of the position above the box's bottom. */
    public float M;
    /** Width and height. */
    public float N, O;
    /** Fall distance. */
    public float S;
    /** The rider of this entity, and the entity this one rides. */
    public lq n, o;
    public Random aa = new Random();
    public DataWatcher ag = new DataWatcher();
    /** Ticks lived, and ticks left burning. */
    public int age, fire;

    public lq(yc world)
    {
        p = world;
        a(0.6F, 1.8F);
        a();
    }

    /** Registers the data-watcher slots. */
    protected abstract void a();

    /** Reads the entity's own data from a tag. */
    protected abstract void a(bq tag);

    /** Writes the entity's own data to a tag. */
    protected abstract void b(bq tag);

    public bq save()
    {
        bq tag = new bq();
        b(tag);
        return tag;
    }

    public void load(bq tag)
    {
        a(tag);
    }

    /** Sets the size; the box follows. */
    public void a(float width, float height)
    {
        N = width;
        O = height;
        b(t, u, v);
    }

    /** Sets the position; the box follows. */
    public void b(double x, double y, double z)
    {
        t = x;
        u = y;
        v = z;
        D = new aoe(x - N / 2, y - M, z - N / 2, x + N / 2, y - M + O, z + N / 2);
    }

    /** Sets position and rotation, and the previous ones with them. */
    public void b(double x, double y, double z, float yaw, float pitch)
    {
        q = x;
        r = y;
        s = z;
        B = this.z = yaw;
        C = A = pitch;
        b(x, y, z);
    }

    /** Sets the rotation. */
    public void b(float yaw, float pitch)
    {
        z = yaw % 360.0F;
        A = pitch % 360.0F;
    }

    /** Sets the velocity. */
    public void h(double vx, double vy, double vz)
    {
        w = vx;
        x = vy;
        y = vz;
    }

    /** Adds to the velocity. */
    public void g(double vx, double vy, double vz)
    {
        w += vx;
        x += vy;
        y += vz;
    }

    /** Per-tick update. */
    public void j_()
    {
        q = t;
        r = u;
        s = v;
        B = z;
        C = A;
        age++;
        if (fire > 0) fire--;
    }

    /** Moves by dx, dy, dz, stopped by solid blocks; a blocked axis loses its motion. */
    public void d(double dx, double dy, double dz)
    {
        double[] want = {dx, dy, dz}, got = {dx, dy, dz};
        List<aoe> solids = p.collisions(D.a(dx, dy, dz));
        for (int axis : new int[] {1, 0, 2})
        {
            for (aoe solid : solids) got[axis] = solid.clip(D, axis, got[axis]);
            D = D.offset(axis == 0 ? got[0] : 0, axis == 1 ? got[1] : 0, axis == 2 ? got[2] : 0);
        }
        t = (D.a + D.d) / 2;
        u = D.b + M;
        v = (D.c + D.f) / 2;
        E = want[1] < 0 && got[1] != want[1];
        if (got[0] != want[0]) w = 0;
        if (got[1] != want[1]) x = 0;
        if (got[2] != want[2]) y = 0;
    }

    /** Checks the blocks the box touches: fire sets the entity burning. */
    protected void D()
    {
        if (p.touches(D, amq.fire)) c(8);
    }

    /** Takes damage; a plain entity takes none. */
    public boolean a(lh source, int amount)
    {
        return false;
    }

    /** Can be hit. */
    public boolean L()
    {
        return false;
    }

    public void x()
    {
        L = true;
    }

    /** Called when a player touches the entity. */
    public void c_(qx player)
    {
    }

    public void c(int seconds)
    {
        fire = Math.max(fire, seconds * 20);
        p.event(this + " is set on fire");
    }

    public boolean af()
    {
        return fire > 0;
    }

    /** In water. */
    public boolean H()
    {
        return p.a(ke.c(t), ke.c(u), ke.c(v)) == amq.water.cm;
    }

    /** Eye height above u. */
    public float e()
    {
        return O * 0.85F;
    }

    /** Squared distance to another entity. */
    public double e(lq other)
    {
        double dx = other.t - t, dy = other.u - u, dz = other.v - v;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Distance to a point. */
    public double f(double px, double py, double pz)
    {
        double dx = px - t, dy = py - u, dz = pz - v;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Rides the given entity, or gets off it when it is already ridden by this one. */
    public void a(lq mount)
    {
        if (o != null) o.n = null;
        if (mount == o)
        {
            o = null;
            return;
        }
        o = mount;
        mount.n = this;
        p.event(this + " mounts " + mount);
    }

    /** Places the rider on top of this entity. */
    public void V()
    {
        n.b(t, u + X() + n.W(), v);
    }

    /** Offset of this entity while it rides something. */
    public double W()
    {
        return M;
    }

    /** Height on this entity where a rider sits. */
    public double X()
    {
        return O * 0.75;
    }

    /** Plays a sound at this entity. */
    public void a(String sound, float volume, float pitch)
    {
        p.a(this, sound, volume, pitch);
    }

    public String toString()
    {
        return getClass().getSimpleName().replace("GOBLINEntity", "") + "#" + id;
    }
}
