/*
 * Moves a projectile created from a point, from a shooter's facing or from a shooter plus a
 * direction, adding the step w, x, y to t, u, v on every j_ call. setArrowHeading turns any
 * direction into that step and its yaw and pitch, while h sets the step directly. Each j_ call
 * casts a segment from the current point to the next one. An entity crossed on that segment is
 * preferred over a block hit: an accepted hit damages the entity and ends the projectile through
 * x(), and a block hit fixes it in place until the next call ends it. The block and flag state
 * goes to and from a tag through b and a under matching keys.
 */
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

public class GOBLINEntityGArcaneball extends lq
{
    /**
     * Block cell recorded on a block hit and -1 until then; each j_ call looks up p.a at this cell
     * and sets inGround once the returned box contains t, u, v.
     */
    private int xTile;
    private int yTile;
    private int zTile;
    /**
     * inTile and inData hold the p.a and p.h values of the hit cell and are carried through the
     * tag as single bytes.
     */
    private int inTile;
    private int inData;
    private boolean inGround;
    public boolean doesArrowBelongToPlayer;
    /**
     * Set to 7 on a block hit and lowered by one per j_ call until it reaches 0.
     */
    public int arrowShake;
    public lq shootingEntity;
    private int ticksInGround;
    /**
     * Counts j_ calls since launch or since the last refused hit; the shooter is skipped as a
     * candidate while this is below 5.
     */
    private int ticksInAir;
    /**
     * When true, a hit adds a random bonus to the damage; every constructor leaves it false.
     */
    public boolean arrowCritical;

    public GOBLINEntityGArcaneball(yc world)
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
    }

    public GOBLINEntityGArcaneball(yc world, double posX, double posY, double posZ)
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
        b(posX, posY, posZ);
        M = 0.0F;
    }

    public GOBLINEntityGArcaneball(yc world, md shooter, float speed)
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
        shootingEntity = shooter;
        doesArrowBelongToPlayer = shooter instanceof qx;
        a(0.5F, 0.5F);
        // The start takes the shooter's t, its u plus e(), and its v, along with its z and A; the
        // shifts below then adjust this object's t, u, v before they pass through b again.
        b(shooter.t, shooter.u + shooter.e(), shooter.v, shooter.z, shooter.A);
        t -= ke.b((z / 180F) * 3.141593F) * 0.16F;
        u -= 0.10000000149011612D;
        v -= ke.a((z / 180F) * 3.141593F) * 0.16F;
        b(t, u, v);
        M = 0.0F;
        // The direction is built from z and A converted to radians, and setArrowHeading divides it
        // by its length, so only its direction matters and not its size.
        w = -ke.a((z / 180F) * 3.141593F) * ke.b((A / 180F) * 3.141593F);
        y = ke.b((z / 180F) * 3.141593F) * ke.b((A / 180F) * 3.141593F);
        x = -ke.a((A / 180F) * 3.141593F);
        // Speed is the given speed times 1.5 with spread factor 1.0, so 1 launches at 1.5.
        setArrowHeading(w, x, y, speed * 1.5F, 1.0F);
    }

    public GOBLINEntityGArcaneball(yc world, md shooter, double dirX, double dirY, double dirZ)
    {
        // this(world) supplies the defaults, and the shooter fields are set here because that
        // constructor has no shooter.
        this(world);
        shootingEntity = shooter;
        doesArrowBelongToPlayer = shooter instanceof qx;
        b(shooter.t, shooter.u + shooter.e(), shooter.v, shooter.z, shooter.A);
        M = 0.0F;
        // Speed 0.75 deals 2 on a hit, the ghost's attack strength.
        setArrowHeading(dirX, dirY, dirZ, 0.75F, 1.0F);
    }

    protected void a()
    {
    }

    public void setArrowHeading(double dirX, double dirY, double dirZ, float speed, 
            float inaccuracy)
    {
        // The direction is divided by its length, jittered by a gaussian with spread 0.0075 times
        // inaccuracy per axis, then scaled by speed; an inaccuracy of 0 adds no jitter.
        float length = ke.a(dirX * dirX + dirY * dirY + dirZ * dirZ);
        // A zero direction makes length 0, so all three components become NaN.
        dirX /= length;
        dirY /= length;
        dirZ /= length;
        dirX += aa.nextGaussian() * 0.0074999998323619366D * inaccuracy;
        dirY += aa.nextGaussian() * 0.0074999998323619366D * inaccuracy;
        dirZ += aa.nextGaussian() * 0.0074999998323619366D * inaccuracy;
        dirX *= speed;
        dirY *= speed;
        dirZ *= speed;
        w = dirX;
        x = dirY;
        y = dirZ;
        float horizontalSpeed = ke.a(dirX * dirX + dirZ * dirZ);
        // atan2 returns radians and is turned into degrees here, so dirX = 1, dirZ = 0 gives a
        // yaw of 90.
        B = z = (float)((Math.atan2(dirX, dirZ) * 180D) / 3.1415927410125732D);
        // Pitch comes from dirY against the horizontal speed, so a straight upward heading gives
        // 90; writing B and C as well means the first smoothing in j_ starts with no turn.
        C = A = (float)((Math.atan2(dirY, horizontalSpeed) * 180D) / 3.1415927410125732D);
        ticksInGround = 0;
    }

    /**
     * Stores the step as given without normalising it; the heading is derived from it only while B
     * and C are both still 0.
     */
    public void h(double velX, double velY, double velZ)
    {
        w = velX;
        x = velY;
        y = velZ;
        if(C == 0.0F && B == 0.0F)
        {
            float horizontalSpeed = ke.a(velX * velX + velZ * velZ);
            B = z = (float)((Math.atan2(velX, velZ) * 180D) / 3.1415927410125732D);
            C = A = (float)((Math.atan2(velY, horizontalSpeed) * 180D) / 3.1415927410125732D);
            b(t, u, v, z, A);
            ticksInGround = 0;
        }
    }

    public void j_()
    {
        super.j_();
        // A projectile whose heading was never set gets B and C filled here, so the smoothing at
        // the end of the call has a starting angle.
        if(C == 0.0F && B == 0.0F)
        {
            float horizontalSpeed = ke.a(w * w + y * y);
            B = z = (float)((Math.atan2(w, y) * 180D) / 3.1415927410125732D);
            C = A = (float)((Math.atan2(x, horizontalSpeed) * 180D) / 3.1415927410125732D);
        }
        // xTile is -1 until a block hit, so before then this looks up the cell at -1, -1, -1; only
        // a positive id leads to the box test.
        int blockId = p.a(xTile, yTile, zTile);
        if(blockId > 0)
        {
            amq.p[blockId].a(p, xTile, yTile, zTile);
            aoe axisalignedbb = amq.p[blockId].e(p, xTile, yTile, zTile);
            if(axisalignedbb != null && axisalignedbb.a(p.S().a(t, u, v)))
            {
                inGround = true;
            }
        }
        if(arrowShake > 0)
        {
            arrowShake--;
        }
        // A block hit sets inGround, so on the next j_ call the projectile reaches this x() call
        // and skips all movement below.
        if(inGround)
        {
            x();
            return;
        }
        ticksInAir++;
        aoj vec3d = p.S().a(t, u, v);
        aoj vec3d1 = p.S().a(t + w, u + x, v + y);
        // The segment is cast against blocks first, and vec3d1 is then cut short at any block hit,
        // so entities behind that block are not tested.
        aoh movingobjectposition = p.a(vec3d, vec3d1, false, true);
        vec3d = p.S().a(t, u, v);
        vec3d1 = p.S().a(t + w, u + x, v + y);
        if(movingobjectposition != null)
        {
            vec3d1 = p.S().a(movingobjectposition.f.c, movingobjectposition.f.d, movingobjectposition.f.e);
        }
        lq entity = null;
        // Candidates come from D stretched by the step and grown by 1 on each axis; each one that
        // passes is tested with its own D grown by 0.3 against the possibly shortened segment.
        List candidates = p.b(this, D.a(w, x, y).b(1.0D, 1.0D, 1.0D));
        double closestDistance = 0.0D;
        for(int index = 0; index < candidates.size(); index++)
        {
            lq candidate = (lq)candidates.get(index);
            // Entities whose L() is false are skipped, and so is the shooter for ticksInAir 1 to
            // 4, which keeps the projectile from hitting its own shooter as it leaves.
            if(!candidate.L() || candidate == shootingEntity && ticksInAir < 5)
            {
                continue;
            }
            float border = 0.3F;
            aoe axisalignedbb1 = candidate.D.b(border, border, border);
            aoh movingobjectposition1 = axisalignedbb1.a(vec3d, vec3d1);
            if(movingobjectposition1 == null)
            {
                continue;
            }
            double distance = vec3d.d(movingobjectposition1.f);
            // A closest distance of 0 marks that no entity has been found yet; afterwards only a
            // nearer hit replaces it.
            if(distance < closestDistance || closestDistance == 0.0D)
            {
                entity = candidate;
                closestDistance = distance;
            }
        }

        if(entity != null)
        {
            // An entity hit replaces any block hit, so an entity lying between the start and the
            // block is struck instead.
            movingobjectposition = new aoh(entity);
        }
        if(movingobjectposition != null)
        {
            if(movingobjectposition.g != null)
            {
                float speed = ke.a(w * w + x * x + y * y);
                // Damage is twice the speed rounded up, so speed 0.75 gives 2; a critical adds
                // nextInt(damageAmount / 2 + 2), so 2 adds 0 to 2.
                int damageAmount = (int)Math.ceil(speed * 2D);
                if(arrowCritical)
                {
                    damageAmount += aa.nextInt((damageAmount / 2) + 2);
                }
                lh damagesource = null;
                // With no shooter set, the projectile itself fills both parts of the damage
                // source.
                if(shootingEntity == null)
                {
                    damagesource = lh.a(this, this);
                } else
                {
                    damagesource = lh.a(this, shootingEntity);
                }
                // The return value of g.a chooses the branch: true ends the projectile after the r
                // call below, and false bounces it.
                if(movingobjectposition.g.a(damagesource, damageAmount))
                {
                    if(movingobjectposition.g instanceof md && !p.I)
                    {
                        md living = (md)movingobjectposition.g;
                        // Only when p.I is false does a struck md get r called with its bJ() value
                        // plus one.
                        living.r(living.bJ() + 1);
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
                // A block hit records the cell with its p.a and p.h values, and sets the step to
                // the exact offset to the hit point so the move below stops on it; for example, t
                // of 10.0 and a hit at 10.4 make w 0.4.
                xTile = movingobjectposition.b;
                yTile = movingobjectposition.c;
                zTile = movingobjectposition.d;
                inTile = p.a(xTile, yTile, zTile);
                inData = p.h(xTile, yTile, zTile);
                w = (float)(movingobjectposition.f.c - t);
                x = (float)(movingobjectposition.f.d - u);
                y = (float)(movingobjectposition.f.e - v);
                // The pitch is 1.2 divided by a random value from 0.9 to 1.1, so it falls between
                // about 1.09 and 1.33.
                p.a(this, "random.drr", 1.0F, 1.2F / (aa.nextFloat() * 0.2F + 0.9F));
                inGround = true;
                arrowShake = 7;
            }
        }
        t += w;
        u += x;
        v += y;
        float horizontalSpeed = ke.a(w * w + y * y);
        z = (float)((Math.atan2(w, y) * 180D) / 3.1415927410125732D);
        // These loops shift the previous angles C and B by whole turns until each lies within 180
        // of the new angle, so the 20 percent blend below turns the short way; for example, C of
        // 170 and A of -170 give C = -190, then A = -190 + 20 * 0.2 = -186.
        for(A = (float)((Math.atan2(x, horizontalSpeed) * 180D) / 3.1415927410125732D); A - C < -180F; C -= 360F) { }
        for(; A - C >= 180F; C += 360F) { }
        for(; z - B < -180F; B -= 360F) { }
        for(; z - B >= 180F; B += 360F) { }
        A = C + (A - C) * 0.2F;
        z = B + (z - B) * 0.2F;
        float drag = 0.99F;
        float gravity = 0.05F;
        // While H() is true, four bubble particles appear a quarter step behind the current point,
        // each given the step as its motion.
        if(H())
        {
            for(int bubbleIndex = 0; bubbleIndex < 4; bubbleIndex++)
            {
                float offset = 0.25F;
                p.a("bubble", t - w * offset, u - x * offset, v - y * offset, w, x, y);
            }

            drag = 0.8F;
        }
        b(t, u, v);
    }

    /**
     * Tile coordinates are written as shorts, and inTile, inData and shake as single bytes; the
     * shooter, the tick counters and the critical flag are not written.
     */
    public void b(bq nbttagcompound)
    {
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
        // Bytes come back signed, so & 0xff restores stored values 128 to 255; inGround is true
        // only for a stored 1.
        inTile = nbttagcompound.c("inTile") & 0xff;
        inData = nbttagcompound.c("inData") & 0xff;
        arrowShake = nbttagcompound.c("shake") & 0xff;
        inGround = nbttagcompound.c("inGround") == 1;
        doesArrowBelongToPlayer = nbttagcompound.n("player");
    }

    /**
     * Does nothing while p.I is true; otherwise, for any qx passed in, a projectile resting in the
     * ground is ended through x().
     */
    public void c_(qx entityplayer)
    {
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
