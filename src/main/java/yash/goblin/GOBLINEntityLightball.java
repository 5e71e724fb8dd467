/*
 * Moves a ball one step per tick by the vector held in w, x, y, first checking that step for a
 * block hit through p.a and for the nearest entity whose box, grown by 0.3, the step crosses. An
 * entity hit passes a lh source and an amount to that entity's a method: if it returns true the
 * ball calls x(), otherwise it turns back. A block hit records the block in the tile fields and
 * sets inGround, and on the next tick the ball hands a new pu to p.d and calls x(). The shooter
 * constructor aims the ball from the shooter's z and A angles through setArrowHeading.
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
import unnamed.pu;
import unnamed.qx;
import unnamed.yc;

public class GOBLINEntityLightball extends lq
{
    /**
     * Tile coordinates start at -1 and are set only when a step hits a block; the start of each
     * tick looks up the block at them.
     */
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
    /**
     * Counts ticks since launch or since the last refused hit; under 5, the shooter cannot be hit.
     */
    private int ticksInAir;
    public boolean arrowCritical;

    public GOBLINEntityLightball(yc par1World)
    {
        super(par1World);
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

    public GOBLINEntityLightball(yc par1World, double posX, double posY, double posZ)
    {
        super(par1World);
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

    public GOBLINEntityLightball(yc par1World, md shooter, float speed)
    {
        super(par1World);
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
        // Ownership is true only when the shooter is a qx, and b saves it as "player".
        doesArrowBelongToPlayer = shooter instanceof qx;
        a(0.5F, 0.5F);
        b(shooter.t, shooter.u + shooter.e(), shooter.v, shooter.z, shooter.A);
        // The z angle is converted from degrees to radians, and the start point moves 0.16 along
        // the two ke factors of it, then 0.1 down.
        t -= ke.b((z / 180F) * 3.141593F) * 0.16F;
        u -= 0.10000000149011612F;
        v -= ke.a((z / 180F) * 3.141593F) * 0.16F;
        b(t, u, v);
        M = 0.0F;
        // The direction is built from the z and A angles; setArrowHeading then scales it to 1.5
        // times the given speed, so a speed of 2 gives 3.
        w = -ke.a((z / 180F) * 3.141593F) * ke.b((A / 180F) * 3.141593F);
        y = ke.b((z / 180F) * 3.141593F) * ke.b((A / 180F) * 3.141593F);
        x = -ke.a((A / 180F) * 3.141593F);
        setArrowHeading(w, x, y, speed * 1.5F, 1.0F);
    }

    protected void a()
    {
    }

    /**
     * Normalises the direction, adds Gaussian jitter of 0.0075 times inaccuracy per axis, scales
     * to speed, then sets yaw and pitch to match. A zero vector gives a length of 0 and the
     * divisions yield NaN.
     */
    public void setArrowHeading(double dirX, double dirY, double dirZ, float speed, float inaccuracy)
    {
        float length = ke.a(dirX * dirX + dirY * dirY + dirZ * dirZ);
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
        // The atan2 angles are in degrees: a vector of (0, 0, 1) gives 0 and (1, 0, 0) gives 90.
        B = z = (float)((Math.atan2(dirX, dirZ) * 180D) / 3.1415927410125732D);
        C = A = (float)((Math.atan2(dirY, horizontalSpeed) * 180D) / 3.1415927410125732D);
        ticksInGround = 0;
    }

    public void h(double velX, double velY, double velZ)
    {
        w = velX;
        x = velY;
        y = velZ;

        // The angles are derived from the new vector only when C and B are both still zero.
        if (C == 0.0F && B == 0.0F)
        {
            float horizontalSpeed = ke.a(velX * velX + velZ * velZ);
            B = z = (float)(Math.atan2(velX, velZ) * 180.0D / 3.1415927410125732D);
            C = A = (float)(Math.atan2(velY, horizontalSpeed) * 180.0D / 3.1415927410125732D);
            b(t, u, v, z, A);
            ticksInGround = 0;
        }
    }

    public void j_()
    {
        super.j_();

        // The angle is fixed up here too, because the constructor without a shooter leaves C and B
        // at zero.
        if (C == 0.0F && B == 0.0F)
        {
            float horizontalSpeed = ke.a(w * w + y * y);
            B = z = (float)((Math.atan2(w, y) * 180D) / 3.1415927410125732D);
            C = A = (float)((Math.atan2(x, horizontalSpeed) * 180D) / 3.1415927410125732D);
        }

        int blockId = p.a(xTile, yTile, zTile);

        // Ids of 0 or less skip the lookup; otherwise, if the block's box from amq.p contains the
        // current position, the ball counts as landed.
        if (blockId > 0)
        {
            amq.p[blockId].a(p, xTile, yTile, zTile);
            aoe axisalignedbb = amq.p[blockId].e(p, xTile, yTile, zTile);

            if (axisalignedbb != null && axisalignedbb.a(p.S().a(t, u, v)))
            {
                inGround = true;
            }
        }

        if (arrowShake > 0)
        {
            arrowShake--;
        }

        if (inGround)
        {
        	p.d(new pu(p, t, u, v));
        	x();
        }
        else
        {
        	ticksInAir++;
            aoj vec3d = p.S().a(t, u, v);
            aoj vec3d1 = p.S().a(t + w, u + x, v + y);
            // When the step hits a block, the end of the segment is cut back to the hit point, so
            // only entities before that block are tested.
            aoh movingobjectposition = p.a(vec3d, vec3d1, false, true);
            vec3d = p.S().a(t, u, v);
            vec3d1 = p.S().a(t + w, u + x, v + y);

            if (movingobjectposition != null)
            {
                vec3d1 = p.S().a(movingobjectposition.f.c, movingobjectposition.f.d, movingobjectposition.f.e);
            }

            lq entity = null;
            List candidates = p.b(this, D.a(w, x, y).b(1.0D, 1.0D, 1.0D));
            double closestDistance = 0.0D;

            for (int index = 0; index < candidates.size(); index++)
            {
                lq candidate = (lq)candidates.get(index);

                // Candidates for which L() is false are skipped, as is the shooter during the
                // first 4 ticks in the air.
                if (!candidate.L() || candidate == shootingEntity && ticksInAir < 5)
                {
                    continue;
                }

                float border = 0.3F;
                aoe axisalignedbb1 = candidate.D.b(border, border, border);
                aoh movingobjectposition1 = axisalignedbb1.a(vec3d, vec3d1);

                if (movingobjectposition1 == null)
                {
                    continue;
                }

                double distance = vec3d.d(movingobjectposition1.f);

                // A closest distance of 0 marks "no hit yet"; afterwards only a nearer hit
                // replaces the chosen entity.
                if (distance < closestDistance || closestDistance == 0.0D)
                {
                    entity = candidate;
                    closestDistance = distance;
                }
            }

            if (entity != null)
            {
                // An entity hit takes priority over the block hit found earlier.
                movingobjectposition = new aoh(entity);
            }

            if (movingobjectposition != null)
            {
                if (movingobjectposition.g != null)
                {
                	float speed = ke.a(w * w + x * x + y * y);
                    // The amount is rounded up from twice the ke.a value of the squared vector:
                    // 1.5 gives 3, and 1.6 gives 4.
                    int damageAmount = (int)Math.ceil(speed * 2D);
                    lh damagesource = null;

                    // With no shooter, the ball itself is given as both arguments to lh.a.
                    if (shootingEntity == null)
                    {
                    	damagesource = lh.a(this, this);
                    }
                    else
                    {
                    	damagesource = lh.a(this, shootingEntity);
                    }

                    if (movingobjectposition.g.a(damagesource, damageAmount))
                    {
                        // For an md target, when p.I is false, the value read by bJ is raised by
                        // one through r.
                        if (movingobjectposition.g instanceof md && !p.I)
                        {
                            md living = (md)movingobjectposition.g;
                            living.r(living.bJ() + 1);
                        }

                    	x();
                    }
                    else
                    {
                        // When the damage is refused the ball turns round at a tenth of its speed,
                        // by 180 degrees, and the shooter-skip window restarts.
                        w *= -0.10000000149011612D;
                        x *= -0.10000000149011612D;
                        y *= -0.10000000149011612D;
                        z += 180F;
                        B += 180F;
                        ticksInAir = 0;
                    }
                }
                else
                {
                    xTile = movingobjectposition.b;
                    yTile = movingobjectposition.c;
                    zTile = movingobjectposition.d;
                    inTile = p.a(xTile, yTile, zTile);
                    inData = p.h(xTile, yTile, zTile);
                    // The vector is reset to the offset from t, u, v to the hit point, so the move
                    // below lands exactly on it.
                    w = (float)(movingobjectposition.f.c - t);
                    x = (float)(movingobjectposition.f.d - u);
                    y = (float)(movingobjectposition.f.e - v);
                    // The last argument is 1.2 divided by a random value from 0.9 to 1.1, giving
                    // about 1.09 to 1.33.
                    p.a(this, "random.drr", 1.0F, 1.2F / (aa.nextFloat() * 0.2F + 0.9F));
                    inGround = true;
                    arrowShake = 7;
                    arrowCritical = false;
                }
            }

            t += w;
            u += x;
            v += y;
            float horizontalSpeed = ke.a(w * w + y * y);
            z = (float)((Math.atan2(w, y) * 180D) / 3.1415927410125732D);

            // These loops bring the stored previous angles to within 180 degrees of the new ones
            // before easing, so the 20% step takes the short way round. Example: with C at 170 and
            // a new A of -170, C becomes -190, and A becomes -190 + 20 × 0.2 = -186.
            for (A = (float)((Math.atan2(x, horizontalSpeed) * 180D) / 3.1415927410125732D); A - C < -180F; C -= 360F) { }

            for (; A - C >= 180F; C += 360F) { }

            for (; z - B < -180F; B -= 360F) { }

            for (; z - B >= 180F; B += 360F) { }

            A = C + (A - C) * 0.2F;
            z = B + (z - B) * 0.2F;
            float drag = 0.99F;
            float gravity = 0.05F;
        
            // Underwater only bubbles are spawned; drag and gravity are not applied to the motion
            // here.
            if (H())
            {
                for (int bubbleIndex = 0; bubbleIndex < 4; bubbleIndex++)
                {
                    float offset = 0.25F;
                    p.a("bubble", t - w * offset, u - x * offset, v - y * offset, w, x, y);
                }

                drag = 0.8F;
            }

            b(t, u, v);
        }
    }

    public void b(bq par1NBTTagCompound)
    {
        // Tile coordinates are saved as shorts and block data as bytes; reading masks the bytes
        // with 0xff, so 0 to 255 read back unsigned.
        par1NBTTagCompound.a("xTile", (short)xTile);
        par1NBTTagCompound.a("yTile", (short)yTile);
        par1NBTTagCompound.a("zTile", (short)zTile);
        par1NBTTagCompound.a("inTile", (byte)inTile);
        par1NBTTagCompound.a("inData", (byte)inData);
        par1NBTTagCompound.a("shake", (byte)arrowShake);
        par1NBTTagCompound.a("inGround", (byte)(inGround ? 1 : 0));
        par1NBTTagCompound.a("player", doesArrowBelongToPlayer);
    }

    public void a(bq par1NBTTagCompound)
    {
        xTile = par1NBTTagCompound.d("xTile");
        yTile = par1NBTTagCompound.d("yTile");
        zTile = par1NBTTagCompound.d("zTile");
        inTile = par1NBTTagCompound.c("inTile") & 0xff;
        inData = par1NBTTagCompound.c("inData") & 0xff;
        arrowShake = par1NBTTagCompound.c("shake") & 0xff;
        inGround = par1NBTTagCompound.c("inGround") == 1;
        doesArrowBelongToPlayer = par1NBTTagCompound.n("player");
    }

    public void c_(qx par1EntityPlayer)
    {
        // Nothing happens when p.I is set; otherwise a ball that has landed calls x().
        if (p.I)
        {
            return;
        }
        else
        {
            if (inGround)
            {
                x();
            }

            return;
        }
    }

    public float R()
    {
        return 0.0F;
    }
}
