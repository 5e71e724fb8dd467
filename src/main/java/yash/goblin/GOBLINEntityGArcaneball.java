package yash.goblin;

import java.util.List;

import unnamed.amq;
import unnamed.aoe;
import unnamed.aoh;
import unnamed.aoj;
import unnamed.bq;
import unnamed.ke;
import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.yc;

/**
 * Projectile that moves by w, x, y each tick, stops at the first block it meets and calls x()
 * after a hit whose damage call succeeds.
 */
public class GOBLINEntityGArcaneball extends lq
{
    private int xTile;
    private int yTile;
    private int zTile;
    private int inTile;
    private int inData;
    private boolean inGround;
    public boolean doesArrowBelongToPlayer;
    public int arrowShake;
    public lq shootingEntity;
    private int ticksInGround;
    private int ticksInAir;
    public boolean arrowCritical;

    public GOBLINEntityGArcaneball(yc world)
    {
        super(world);
        // -1 tile coordinates mean no block has been hit yet; j_ reads the block at these
        // coordinates from the first tick on.
        xTile = -1;
        yTile = -1;
        zTile = -1;
        inTile = 0;
        inData = 0;
        inGround = false;
        doesArrowBelongToPlayer = false;
        arrowShake = 0;
        ticksInAir = 0;
        arrowCritical = false;
        a(0.5F, 0.5F);
    }

    public GOBLINEntityGArcaneball(yc world, double d, double d1, double d2)
    {
        super(world);
        xTile = -1;
        yTile = -1;
        zTile = -1;
        inTile = 0;
        inData = 0;
        inGround = false;
        doesArrowBelongToPlayer = false;
        arrowShake = 0;
        ticksInAir = 0;
        arrowCritical = false;
        a(0.5F, 0.5F);
        b(d, d1, d2);
        M = 0.0F;
    }

    public GOBLINEntityGArcaneball(yc world, md entityliving, float f)
    {
        super(world);
        xTile = -1;
        yTile = -1;
        zTile = -1;
        inTile = 0;
        inData = 0;
        inGround = false;
        doesArrowBelongToPlayer = false;
        arrowShake = 0;
        ticksInAir = 0;
        arrowCritical = false;
        shootingEntity = entityliving;
        doesArrowBelongToPlayer = entityliving instanceof qx;
        a(0.5F, 0.5F);
        b(entityliving.t, entityliving.u + (double)entityliving.e(), entityliving.v, entityliving.z, entityliving.A);
        // z and A are in degrees; multiplying by 3.141593/180 gives radians before ke is applied,
        // so z = 90 gives 1.5708.
        t -= ke.b((z / 180F) * 3.141593F) * 0.16F;
        u -= 0.10000000149011612D;
        v -= ke.a((z / 180F) * 3.141593F) * 0.16F;
        b(t, u, v);
        M = 0.0F;
        w = -ke.a((z / 180F) * 3.141593F) * ke.b((A / 180F) * 3.141593F);
        y = ke.b((z / 180F) * 3.141593F) * ke.b((A / 180F) * 3.141593F);
        x = -ke.a((A / 180F) * 3.141593F);
        // Speed is f times 1.5 with spread factor 1.0, so f = 1 launches at 1.5.
        setArrowHeading(w, x, y, f * 1.5F, 1.0F);
    }

    public GOBLINEntityGArcaneball(yc world, md entityliving, double d, double d1, double d2)
    {
        this(world);
        shootingEntity = entityliving;
        doesArrowBelongToPlayer = entityliving instanceof qx;
        b(entityliving.t, entityliving.u + (double)entityliving.e(), entityliving.v, entityliving.z, entityliving.A);
        M = 0.0F;
        // Speed 0.75 deals 2 on a hit, the ghost's attack strength.
        setArrowHeading(d, d1, d2, 0.75F, 1.0F);
    }

    protected void a()
    {
    }

    public void setArrowHeading(double d, double d1, double d2, float f, 
            float f1)
    {
        // The direction is divided by f2, jittered by a gaussian with spread 0.0075 times f1 per
        // axis, then scaled by f; f1 = 0 adds no jitter.
        float f2 = ke.a(d * d + d1 * d1 + d2 * d2);
        d /= f2;
        d1 /= f2;
        d2 /= f2;
        d += aa.nextGaussian() * 0.0074999998323619366D * (double)f1;
        d1 += aa.nextGaussian() * 0.0074999998323619366D * (double)f1;
        d2 += aa.nextGaussian() * 0.0074999998323619366D * (double)f1;
        d *= f;
        d1 *= f;
        d2 *= f;
        w = d;
        x = d1;
        y = d2;
        float f3 = ke.a(d * d + d2 * d2);
        // atan2 returns radians and is turned into degrees here, so d = 1, d2 = 0 gives a yaw of
        // 90.
        B = z = (float)((Math.atan2(d, d2) * 180D) / 3.1415927410125732D);
        C = A = (float)((Math.atan2(d1, f3) * 180D) / 3.1415927410125732D);
        ticksInGround = 0;
    }

    public void h(double d, double d1, double d2)
    {
        w = d;
        x = d1;
        y = d2;
        // Angles are derived only while both B and C are still zero, so later velocity updates
        // keep the existing heading.
        if(C == 0.0F && B == 0.0F)
        {
            float f = ke.a(d * d + d2 * d2);
            B = z = (float)((Math.atan2(d, d2) * 180D) / 3.1415927410125732D);
            C = A = (float)((Math.atan2(d1, f) * 180D) / 3.1415927410125732D);
            C = A;
            B = z;
            b(t, u, v, z, A);
            ticksInGround = 0;
        }
    }

    public void j_()
    {
        super.j_();
        if(C == 0.0F && B == 0.0F)
        {
            float f = ke.a(w * w + y * y);
            B = z = (float)((Math.atan2(w, y) * 180D) / 3.1415927410125732D);
            C = A = (float)((Math.atan2(x, f) * 180D) / 3.1415927410125732D);
        }
        // A nonzero block id at the stored tile means a block was hit; the projectile sticks only
        // while its position lies inside that block's box.
        int i = p.a(xTile, yTile, zTile);
        if(i > 0)
        {
            amq.p[i].a(p, xTile, yTile, zTile);
            aoe axisalignedbb = amq.p[i].e(p, xTile, yTile, zTile);
            if(axisalignedbb != null && axisalignedbb.a(p.S().a(t, u, v)))
            {
                inGround = true;
            }
        }
        if(arrowShake > 0)
        {
            arrowShake--;
        }
        // A stuck projectile ends the tick here without moving or testing entities.
        if(inGround)
        {
            x();
            return;
        }
        ticksInAir++;
        aoj vec3d = p.S().a(t, u, v);
        aoj vec3d1 = p.S().a(t + w, u + x, v + y);
        // When the step meets a block, the end point is cut back to the hit point, so only
        // entities in front of the block are tested.
        aoh movingobjectposition = p.a(vec3d, vec3d1, false, true);
        vec3d = p.S().a(t, u, v);
        vec3d1 = p.S().a(t + w, u + x, v + y);
        if(movingobjectposition != null)
        {
            vec3d1 = p.S().a(movingobjectposition.f.c, movingobjectposition.f.d, movingobjectposition.f.e);
        }
        lq entity = null;
        List list = p.b(this, D.a(w, x, y).b(1.0D, 1.0D, 1.0D));
        double d = 0.0D;
        for(int j = 0; j < list.size(); j++)
        {
            lq entity1 = (lq)list.get(j);
            // The shooter is skipped for the first 5 ticks of flight, so the projectile cannot hit
            // it right at launch.
            if(!entity1.L() || entity1 == shootingEntity && ticksInAir < 5)
            {
                continue;
            }
            float f4 = 0.3F;
            aoe axisalignedbb1 = entity1.D.b(f4, f4, f4);
            aoh movingobjectposition1 = axisalignedbb1.a(vec3d, vec3d1);
            if(movingobjectposition1 == null)
            {
                continue;
            }
            double d1 = vec3d.d(movingobjectposition1.f);
            // d == 0 marks that no entity has been found yet; afterwards only a nearer hit
            // replaces it.
            if(d1 < d || d == 0.0D)
            {
                entity = entity1;
                d = d1;
            }
        }

        // An entity hit takes precedence over any block hit found by the trace.
        if(entity != null)
        {
            movingobjectposition = new aoh(entity);
        }
        if(movingobjectposition != null)
        {
            if(movingobjectposition.g != null)
            {
                float f1 = ke.a(w * w + x * x + y * y);
                // Damage is twice the speed rounded up, so speed 0.75 gives 2; a critical adds
                // nextInt(k / 2 + 2), so k = 2 adds 0 to 2.
                int k = (int)Math.ceil((double)f1 * 2D);
                if(arrowCritical)
                {
                    k += aa.nextInt((k / 2) + 2);
                }
                lh damagesource = null;
                // Without a shooter the projectile itself is named as the damage source.
                if(shootingEntity == null)
                {
                    damagesource = lh.a(this, this);
                } else
                {
                    damagesource = lh.a(this, shootingEntity);
                }
                if(movingobjectposition.g.a(damagesource, k))
                {
                    if(movingobjectposition.g instanceof md && !p.I)
                    {
                        md entityliving = (md)movingobjectposition.g;
                        entityliving.r(entityliving.bJ() + 1);
                    }
                    x();
                } else
                {
                    // A refused hit sends it back at a tenth of its speed, turns the heading 180
                    // degrees and resets ticksInAir, which makes the shooter immune again for 5 ticks.
                    w *= -0.10000000149011612D;
                    x *= -0.10000000149011612D;
                    y *= -0.10000000149011612D;
                    z += 180F;
                    B += 180F;
                    ticksInAir = 0;
                }
            } else
            {
                xTile = movingobjectposition.b;
                yTile = movingobjectposition.c;
                zTile = movingobjectposition.d;
                inTile = p.a(xTile, yTile, zTile);
                inData = p.h(xTile, yTile, zTile);
                // Velocity is set to the exact offset to the hit point, so the move below ends on
                // the block surface.
                w = (float)(movingobjectposition.f.c - t);
                x = (float)(movingobjectposition.f.d - u);
                y = (float)(movingobjectposition.f.e - v);
                ke.a(w * w + x * x + y * y);
                // Pitch is 1.2 divided by a value between 0.9 and 1.1, giving roughly 1.09 to
                // 1.33.
                p.a(this, "random.drr", 1.0F, 1.2F / (aa.nextFloat() * 0.2F + 0.9F));
                inGround = true;
                // arrowShake counts down by one per tick from 7.
                arrowShake = 7;
            }
        }
        t += w;
        u += x;
        v += y;
        float f3 = ke.a(w * w + y * y);
        z = (float)((Math.atan2(w, y) * 180D) / 3.1415927410125732D);
        // C and B are moved by whole turns to within 180 degrees of A and z, so the blend takes
        // the short way round: A = 170, C = -170 turns C into 190.
        for(A = (float)((Math.atan2(x, f3) * 180D) / 3.1415927410125732D); A - C < -180F; C -= 360F) { }
        for(; A - C >= 180F; C += 360F) { }
        for(; z - B < -180F; B -= 360F) { }
        for(; z - B >= 180F; B += 360F) { }
        // Each tick the angles move 20 percent of the way to the new heading.
        A = C + (A - C) * 0.2F;
        z = B + (z - B) * 0.2F;
        float f5 = 0.99F;
        float f6 = 0.05F;
        if(H())
        {
            // While H() is true, four bubble particles appear a quarter step behind.
            for(int l = 0; l < 4; l++)
            {
                float f7 = 0.25F;
                p.a("bubble", t - w * (double)f7, u - x * (double)f7, v - y * (double)f7, w, x, y);
            }

            f5 = 0.8F;
        }
        b(t, u, v);
    }

    public void b(bq nbttagcompound)
    {
        // Tile coordinates are stored as shorts and ids, data and shake as bytes, so larger values
        // wrap.
        nbttagcompound.a("xTile", (short)xTile);
        nbttagcompound.a("yTile", (short)yTile);
        nbttagcompound.a("zTile", (short)zTile);
        nbttagcompound.a("inTile", (byte)inTile);
        nbttagcompound.a("inData", (byte)inData);
        nbttagcompound.a("shake", (byte)arrowShake);
        nbttagcompound.a("inGround", (byte)(inGround ? 1 : 0));
        nbttagcompound.a("player", doesArrowBelongToPlayer);
    }

    public void a(bq nbttagcompound)
    {
        xTile = nbttagcompound.d("xTile");
        yTile = nbttagcompound.d("yTile");
        zTile = nbttagcompound.d("zTile");
        // Masking with 0xff reads bytes 128 to 255 back as unsigned values.
        inTile = nbttagcompound.c("inTile") & 0xff;
        inData = nbttagcompound.c("inData") & 0xff;
        arrowShake = nbttagcompound.c("shake") & 0xff;
        inGround = nbttagcompound.c("inGround") == 1;
        doesArrowBelongToPlayer = nbttagcompound.n("player");
    }

    public void c_(qx entityplayer)
    {
        // Nothing happens while p.I is true; otherwise x() runs only for a projectile that has
        // stuck.
        if(p.I)
        {
            return;
        }
        if(inGround)
        {
            x();
        }
    }

    public float R()
    {
        return 0.0F;
    }
}
