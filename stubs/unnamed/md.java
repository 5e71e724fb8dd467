// Plain stand-in for the host game's living entity: health, damage and death, drops, walking and gravity.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class md extends lq
{
    /** Health, body yaw, attack cooldown and stuck arrows. */
    public int aR;
    public float ax;
    public int aZ;
    private int arrows;
    public String aG = "/mob/char.png";
    /** The entity to attack. */
    public lq a_;
    public final List<lm> effects = new ArrayList<>();
    /** Walk animation: distance swung and its strength. */
    public float limbSwing, limbSwingAmount;

    public md(yc world)
    {
        super(world);
        aR = aT();
    }

    protected void a()
    {
    }

    protected void a(bq tag)
    {
        aR = tag.d("Health");
    }

    protected void b(bq tag)
    {
        tag.a("Health", (short)aR);
    }

    /** Max health. */
    public int aT()
    {
        return 20;
    }

    public boolean L()
    {
        return !L;
    }

    /** Can be pushed. */
    public boolean T()
    {
        return !L;
    }

    public boolean a(lh source, int amount)
    {
        if (L || aR <= 0) return false;
        d(source, amount);
        p.event(this + " takes " + amount + " from " + source + ", health " + aR);
        a(aZ(), aX(), 1.0F);
        if (aR <= 0)
        {
            a(ba(), aX(), 1.0F);
            p.event(this + " dies");
            x();
            a(true, 0);
        }
        return true;
    }

    /** Applies damage after the two adjustments. */
    protected void d(lh source, int amount)
    {
        amount = b(source, amount);
        amount = c(source, amount);
        aR -= amount;
    }

    /** Armour adjustment: none here. */
    protected int b(lh source, int amount)
    {
        return amount;
    }

    /** Potion adjustment: none here. */
    protected int c(lh source, int amount)
    {
        return amount;
    }

    protected float aX()
    {
        return 1.0F;
    }

    protected String aZ()
    {
        return "damage.hurtflesh";
    }

    protected String ba()
    {
        return "damage.hurtflesh";
    }

    /** Item id dropped on death; none when not above 0. */
    protected int bb()
    {
        return 0;
    }

    /** Drops loot on death. */
    protected void a(boolean recentlyHit, int looting)
    {
        int id = bb();
        if (id <= 0) return;
        for (int i = aa.nextInt(3); i > 0; i--) b(id, 1);
    }

    /** Drops count of an item. */
    public void b(int id, int count)
    {
        ItemEntity item = new ItemEntity(p, new ur(up.byId[id], count));
        item.b(t, u + 0.5, v);
        p.d(item);
    }

    public int bJ()
    {
        return arrows;
    }

    public void r(int count)
    {
        arrows = count;
    }

    public void d(lm effect)
    {
        effects.add(effect);
        p.event(this + " gets " + effect);
    }

    /** Attack strength against the target. */
    public int c(lq target)
    {
        return 2;
    }

    /** Strikes the target. */
    public boolean m(lq target)
    {
        return target.a(new lh("mob", this), c(target));
    }

    /** Whether the target can be seen. */
    public boolean n(lq target)
    {
        return p.a(new aoj(t, u + e(), v), new aoj(target.t, target.u + target.e(), target.v), false, true) == null;
    }

    /** Look direction. */
    public aoj i(float partialTicks)
    {
        float yaw = z * (float)Math.PI / 180, pitch = A * (float)Math.PI / 180;
        return new aoj(-ke.a(yaw) * ke.b(pitch), -ke.a(pitch), ke.b(yaw) * ke.b(pitch));
    }

    public void j_()
    {
        super.j_();
        c();
    }

    /** Living update: cooldown, AI, then gravity, friction and the move. */
    public void c()
    {
        if (aZ > 0) aZ--;
        ai();
        x -= 0.08;
        d(w, x, y);
        float friction = E ? 0.546F : 0.91F;
        w *= friction;
        x *= 0.98;
        y *= friction;
        float moved = Math.min(1.0F, (float)Math.sqrt((t - q) * (t - q) + (v - s) * (v - s)) * 4);
        limbSwingAmount += (moved - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
    }

    /** One step of AI; a living entity has none of its own. */
    void ai()
    {
    }

    /** Faces the target and speeds up toward it. */
    void walkToward(lq target, float speed)
    {
        double dx = target.t - t, dz = target.v - v, dist = Math.sqrt(dx * dx + dz * dz);
        ax = z = (float)(Math.atan2(dz, dx) * 180 / Math.PI) - 90;
        if (dist < 1.0E-4) return;
        double push = speed * (E ? 0.1 : 0.02);
        w += dx / dist * push;
        y += dz / dist * push;
    }

    /** A plain melee blow: within 2, every 20 ticks. */
    void strike(lq target)
    {
        if (aZ <= 0 && Math.sqrt(e(target)) < 2.0 && target.D.e > D.b && target.D.b < D.e)
        {
            aZ = 20;
            m(target);
        }
    }
}
