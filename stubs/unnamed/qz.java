// Plain stand-in for the host game's arrow: it flies from the shooter toward the target, hurts what it hits, sticks in a block.
package unnamed;

public class qz extends lq
{
    private final lq owner;
    private boolean stuck;

    public qz(yc world, md shooter, md target, float speed, float spread)
    {
        super(world);
        owner = shooter;
        a(0.5F, 0.5F);
        double dx = target.t - shooter.t, dz = target.v - shooter.v, flat = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4);
        b(shooter.t + dx / flat, shooter.u + shooter.e() - 0.1, shooter.v + dz / flat);
        // Aimed a little high: 0.2 per block of distance, for the drop.
        double dy = target.u + target.e() - 0.7 - u + flat * 0.2;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        w = (dx / length + aa.nextGaussian() * 0.0075 * spread) * speed;
        x = (dy / length + aa.nextGaussian() * 0.0075 * spread) * speed;
        y = (dz / length + aa.nextGaussian() * 0.0075 * spread) * speed;
    }

    protected void a()
    {
    }

    protected void a(bq tag)
    {
    }

    protected void b(bq tag)
    {
    }

    public void j_()
    {
        super.j_();
        if (stuck) return;
        aoj from = new aoj(t, u, v), to = new aoj(t + w, u + x, v + y);
        aoh block = p.a(from, to, false, true);
        if (block != null) to = block.f;
        for (lq entity : p.b(this, D.a(w, x, y).b(1.0, 1.0, 1.0)))
        {
            if (entity.L() && (entity != owner || age > 5) && entity.D.b(0.3, 0.3, 0.3).a(from, to) != null)
            {
                entity.a(lh.a(this, owner), ke.f(Math.sqrt(w * w + x * x + y * y) * 2));
                x();
                return;
            }
        }
        if (block != null)
        {
            b(to.c, to.d, to.e);
            stuck = true;
            a("random.bowhit", 1.0F, 1.0F);
            return;
        }
        b(t + w, u + x, v + y);
        w *= 0.99;
        x = x * 0.99 - 0.05;
        y *= 0.99;
    }

    public String toString()
    {
        return "Arrow#" + id;
    }
}
