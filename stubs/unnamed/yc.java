// Plain stand-in for the host game's world: blocks, entities, a tick, a ray trace; sounds and particles are only printed; a block set tells no neighbours.
package unnamed;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class yc
{
    public List e = new ArrayList<lq>();
    /** Client side. */
    public boolean I;
    /** Difficulty; 0 is peaceful. */
    public int s = 2;
    /** Where events print; null prints nothing. */
    public PrintStream log;
    public int time, changes;
    private final Map<Long, int[]> blocks = new HashMap<>();
    private final Map<String, Integer> changedThisTick = new TreeMap<>();
    private int top;
    private final VecPool vectors = new VecPool();

    /** A flat world of radius r around 0, 0: stone up to y 9, dirt at 10 and 11, grass at 12. */
    public static yc flat(int r)
    {
        yc world = new yc();
        for (int x = -r; x <= r; x++)
        {
            for (int z = -r; z <= r; z++)
            {
                for (int y = 0; y < 13; y++) world.setBlock(x, y, z, y < 10 ? amq.stone.cm : y < 12 ? amq.y.cm : amq.x.cm, 0);
            }
        }
        world.changes = 0;
        return world;
    }

    public static String at(double x, double y, double z)
    {
        return String.format("(%.1f, %.1f, %.1f)", x, y, z);
    }

    public void event(String message)
    {
        if (log != null) log.println("[" + time + "] " + message);
    }

    /** Block id at x, y, z. */
    public int a(int x, int y, int z)
    {
        int[] block = blocks.get(key(x, y, z));
        return block == null ? 0 : block[0];
    }

    /** Block data at x, y, z. */
    public int h(int x, int y, int z)
    {
        int[] block = blocks.get(key(x, y, z));
        return block == null ? 0 : block[1];
    }

    public void setBlock(int x, int y, int z, int id, int data)
    {
        if (id == 0) blocks.remove(key(x, y, z));
        else blocks.put(key(x, y, z), new int[] {id, data});
        top = Math.max(top, y);
        changes++;
        if (log != null) changedThisTick.merge(id == 0 ? "air" : amq.p[id].name, 1, Integer::sum);
    }

    private static long key(int x, int y, int z)
    {
        return ((long)x & 0xFFFFFF) << 40 | ((long)z & 0xFFFFFF) << 16 | (y & 0xFFFF);
    }

    /** Height of column x, z: the first air above its top block. */
    public int f(int x, int z)
    {
        for (int y = top; y >= 0; y--)
        {
            if (a(x, y, z) != 0) return y + 1;
        }
        return 0;
    }

    /** Boxes of the solid blocks that the box meets. */
    public List<aoe> collisions(aoe box)
    {
        List<aoe> found = new ArrayList<>();
        for (int x = ke.c(box.a); x <= ke.c(box.d); x++)
        {
            for (int y = ke.c(box.b); y <= ke.c(box.e); y++)
            {
                for (int z = ke.c(box.c); z <= ke.c(box.f); z++)
                {
                    int id = a(x, y, z);
                    aoe solid = id == 0 ? null : amq.p[id].e(this, x, y, z);
                    if (solid != null && solid.intersects(box)) found.add(solid);
                }
            }
        }
        return found;
    }

    /** Whether a block of this kind lies in the box. */
    public boolean touches(aoe box, amq block)
    {
        for (int x = ke.c(box.a); x < box.d; x++)
        {
            for (int y = ke.c(box.b); y < box.e; y++)
            {
                for (int z = ke.c(box.c); z < box.f; z++)
                {
                    if (a(x, y, z) == block.cm) return true;
                }
            }
        }
        return false;
    }

    /** The first solid block that the segment from start to end meets, or null. */
    public aoh a(aoj start, aoj end, boolean liquids, boolean skipBoxless)
    {
        aoh first = null;
        List<aoe> solids = collisions(new aoe(Math.min(start.c, end.c), Math.min(start.d, end.d), Math.min(start.e, end.e),
                Math.max(start.c, end.c), Math.max(start.d, end.d), Math.max(start.e, end.e)).b(1.0E-7, 1.0E-7, 1.0E-7));
        for (aoe solid : solids)
        {
            aoh hit = solid.a(start, end);
            if (hit != null && (first == null || start.d(hit.f) < start.d(first.f)))
            {
                hit.b = ke.c(solid.a);
                hit.c = ke.c(solid.b);
                hit.d = ke.c(solid.c);
                first = hit;
            }
        }
        return first;
    }

    public VecPool S()
    {
        return vectors;
    }

    /** Adds an entity. */
    public boolean d(lq entity)
    {
        e.add(entity);
        event("spawn " + entity + " at " + at(entity.t, entity.u, entity.v));
        return true;
    }

    /** Entities whose box meets the given box, except the given entity. */
    public List<lq> b(lq except, aoe box)
    {
        List<lq> found = new ArrayList<>();
        for (Object o : e)
        {
            lq entity = (lq)o;
            if (entity != except && entity.D.intersects(box)) found.add(entity);
        }
        return found;
    }

    /** The nearest living entity of a type within range of the owner. */
    public lq nearest(lq owner, Class<?> type, double range)
    {
        lq best = null;
        for (Object o : e)
        {
            lq entity = (lq)o;
            if (entity != owner && !entity.L && type.isInstance(entity) && owner.e(entity) <= range * range
                    && (best == null || owner.e(entity) < owner.e(best))) best = entity;
        }
        return best;
    }

    /** The closest player within range. */
    public lq a(lq owner, double range)
    {
        return nearest(owner, qx.class, range);
    }

    public void a(lq entity, String sound, float volume, float pitch)
    {
        event("sound " + sound + " at " + entity);
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch)
    {
        event("sound " + sound + " at " + at(x, y, z));
    }

    public void a(String particle, double x, double y, double z, double vx, double vy, double vz)
    {
        event("particle " + particle + " at " + at(x, y, z));
    }

    /** The host's explosion: only printed here. */
    public void a(lq source, double x, double y, double z, float power, boolean flag)
    {
        event("the host's explosion of power " + power + " at " + at(x, y, z));
    }

    /** One tick: each entity not riding, then its rider; players touch what they meet; the dead go. */
    public void tick()
    {
        time++;
        for (Object o : new ArrayList<Object>(e))
        {
            lq entity = (lq)o;
            if (!entity.L && entity.o == null)
            {
                entity.j_();
                tickRider(entity);
            }
        }
        for (Object o : new ArrayList<Object>(e))
        {
            if (!(o instanceof qx) || ((qx)o).L) continue;
            for (lq other : b((qx)o, ((qx)o).D.b(1.0, 0.0, 1.0))) other.c_((qx)o);
        }
        for (Object o : e)
        {
            lq entity = (lq)o;
            if (!entity.L) continue;
            if (entity.n != null) entity.n.o = null;
            if (entity.o != null) entity.o.n = null;
        }
        e.removeIf(o -> ((lq)o).L);
        if (!changedThisTick.isEmpty()) event("blocks changed: " + changedThisTick);
        changedThisTick.clear();
    }

    private void tickRider(lq mount)
    {
        lq rider = mount.n;
        if (rider == null || rider.L) return;
        rider.w = rider.x = rider.y = 0;
        rider.j_();
        mount.V();
        tickRider(rider);
    }
}
