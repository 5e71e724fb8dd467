/*
 * Models a projectile that moves by adding its per-tick step w, x, y to its position t, u, v. Each
 * tick it traces that step against blocks and nearby entities. It then damages the nearest entity
 * it reaches, bounces back when the damage call returns false, or lodges in a block. The
 * constructors set the start point and heading, mostly through setArrowHeading. j_ then runs
 * either the flight logic or the stuck logic, sharing the tile fields, inGround and the two tick
 * counters. A lodged arrow can be collected through c_, and b and a store its tile, shake, pickup
 * and damage state under named tag keys.
 */
package yash.goblin;

import java.util.Iterator;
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
import unnamed.ur;
import unnamed.yc;

public class GOBLINEntityArrowY extends lq
{
    /** the tile coordinates of the block the arrow is stuck in */
    private int xTile;
    private int yTile;
    private int zTile;
    /**
     * The values p.a and p.h returned for the lodged tile at the moment of impact. j_ compares
     * them every tick and frees the arrow as soon as either changes.
     */
    private int inTile;
    private int inData;
    private boolean inGround;
    /**
     * 0 means the arrow is never collectable. 1 means it is collectable when player.bJ.a accepts
     * one arrowY item. 2 means it is collectable only while player.cd.d is true. The
     * shooter-taking constructors set 1 when the shooter is a qx.
     */
    public int canBePickedUp;

    /**
     * Timer for the shake animation after the arrow sticks in a block.
     */
    public int arrowShake;

    /** The owner of this arrow. */
    public lq shootingEntity;

    /** The ticks the arrow has spent stuck in a block. */
    private int ticksInGround;
    
    /** The ticks the arrow has spent in flight. */
    private int ticksInAir;
    /**
     * Multiplied by the step length when an entity is hit, then passed through ke.f. For example,
     * with the default 2.0 and a step length of 3, ke.f receives 6.0.
     */
    private double damage;
    /**
     * Zero by default, which skips knockback in j_. It is only changed by setKnockbackStrength and
     * is not written by b.
     */
    private int knockbackStrength;

    /**
     * Leaves shootingEntity null, so an entity hit in j_ builds its damage source with the arrow
     * itself in both argument places.
     */
    public GOBLINEntityArrowY(yc world)
    {
        super(world);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.inTile = 0;
        this.inData = 0;
        this.inGround = false;
        this.canBePickedUp = 0;
        this.arrowShake = 0;
        this.ticksInAir = 0;
        this.damage = 2.0D;
        a(0.5F, 0.5F);
    }

    /**
     * Places the arrow at the given point with a zero step; it only moves once h or
     * setArrowHeading supplies one.
     */
    public GOBLINEntityArrowY(yc world, double posX, double posY, double posZ)
    {
        super(world);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.inTile = 0;
        this.inData = 0;
        this.inGround = false;
        this.canBePickedUp = 0;
        this.arrowShake = 0;
        this.ticksInAir = 0;
        this.damage = 2.0D;
        a(0.5F, 0.5F);
        b(posX, posY, posZ);
        this.M = 0.0F;
        
    }

    public GOBLINEntityArrowY(yc world, md shooter, md target, float velocity, float inaccuracy)
    {
        super(world);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.inTile = 0;
        this.inData = 0;
        this.inGround = false;
        this.canBePickedUp = 0;
        this.arrowShake = 0;
        this.ticksInAir = 0;
        this.damage = 2.0D;
        this.shootingEntity = shooter;

        if (shooter instanceof qx)
        {
            this.canBePickedUp = 1;
        }

        // Launches from 0.1 below shooter.u plus shooter.e(), and aims at 0.7 below target.u plus
        // target.e().
        this.u = shooter.u + shooter.e() - 0.10000000149011612D;
        double dx = target.t - shooter.t;
        double dy = target.u + target.e() - 0.699999988079071D - this.u;
        double dz = target.v - shooter.v;
        double horizontalDist = ke.a(dx * dx + dz * dz);

        // When shooter and target are almost level in x and z, the arrow gets no position or
        // heading here, and no division by horizontalDist happens.
        if (horizontalDist >= 1.0E-7D)
        {
            float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float)(-(Math.atan2(dy, horizontalDist) * 180.0D / Math.PI));
            // The unit horizontal direction places the spawn point one unit from the shooter,
            // toward the target.
            double offsetX = dx / horizontalDist;
            double offsetZ = dz / horizontalDist;
            b(shooter.t + offsetX, this.u, shooter.v + offsetZ, yaw, pitch);
            this.M = 0.0F;
            // Raises the aim by a fifth of the horizontal distance to offset the 0.05 that j_
            // subtracts from x each tick. For example, a target 10 units away adds 2.0 to dy
            // before setArrowHeading normalizes the vector.
            float arc = (float)horizontalDist * 0.2F;
            this.setArrowHeading(dx, dy + arc, dz, velocity, inaccuracy);
        }
    }

    public GOBLINEntityArrowY(yc world, md shooter, float velocity)
    {
        super(world);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.inTile = 0;
        this.inData = 0;
        this.inGround = false;
        this.canBePickedUp = 0;
        this.arrowShake = 0;
        this.ticksInAir = 0;
        this.damage = 2.0D;
        this.shootingEntity = shooter;

        if (shooter instanceof qx)
        {
            this.canBePickedUp = 1;
        }

        a(0.5F, 0.5F);
        
        b(shooter.t, shooter.u + shooter.e(), shooter.v, shooter.z, shooter.A);
        // Shifts the start 0.16 sideways using the shooter's angle z, and drops it by 0.1, before
        // the position is reapplied.
        t -= ke.b(z / 180.0F * (float)Math.PI) * 0.16F;
        u -= 0.10000000149011612D;
        v -= ke.a(z / 180.0F * (float)Math.PI) * 0.16F;
        b(t, u, v);
        M = 0.0F;
        // Builds the heading from the shooter's angles z and A, then scales the velocity by 1.5
        // and fixes inaccuracy at 1.0.
        w = -ke.a(z / 180.0F * (float)Math.PI) * ke.b(A / 180.0F * (float)Math.PI);
        y = ke.b(z / 180.0F * (float)Math.PI) * ke.b(A / 180.0F * (float)Math.PI);
        x = -ke.a(A / 180.0F * (float)Math.PI);
        setArrowHeading(w, x, y, velocity * 1.5F, 1.0F);
    }

    protected void a()
    {
        // Registers the byte at index 16 whose mask-1 bit setIsCritical and getIsCritical use.
        ag.a(16, Byte.valueOf((byte)0));
    }

    /**
     * Points the arrow in the given direction with the given speed and random spread.
     */
    public void setArrowHeading(double headingX, double headingY, double headingZ, float velocity, float inaccuracy)
    {
        // Normalizing first means velocity alone sets the length of the step.
        float length = ke.a(headingX * headingX + headingY * headingY + headingZ * headingZ);
        headingX /= length;
        headingY /= length;
        headingZ /= length;
        // The Gaussian jitter, scaled by 0.0075 times inaccuracy, is added before multiplying by
        // velocity, so the spread grows with speed as well.
        headingX += this.aa.nextGaussian() * 0.007499999832361937D * inaccuracy;
        headingY += this.aa.nextGaussian() * 0.007499999832361937D * inaccuracy;
        headingZ += this.aa.nextGaussian() * 0.007499999832361937D * inaccuracy;
        headingX *= velocity;
        headingY *= velocity;
        headingZ *= velocity;
        this.w = headingX;
        this.x = headingY;
        this.y = headingZ;
        float horizontal = ke.a(headingX * headingX + headingZ * headingZ);
        // Writes both the current angles (z, A) and the previous angles (B, C). This way j_ starts
        // without easing, using yaw from atan2(x-part, z-part) and pitch from atan2(y-part,
        // horizontal length).
        this.B = this.z = (float)(Math.atan2(headingX, headingZ) * 180.0D / Math.PI);
        this.C = this.A = (float)(Math.atan2(headingY, horizontal) * 180.0D / Math.PI);
        this.ticksInGround = 0;
    }

    /**
     * Sets the position and rotation. Only difference from the other one is no bounding on the rotation. Args: posX,
     * posY, posZ, yaw, pitch
     */
    public void a(double posX, double posY, double posZ, float yaw, float pitch, int increments)
    {
        // The increments argument is ignored; position and angles are applied immediately.
        this.b(posX, posY, posZ);
        this.b(yaw, pitch);
    }

    /**
     * Sets the velocity to the args. Args: x, y, z
     */
    public void h(double velX, double velY, double velZ)
    {
        this.w = velX;
        this.x = velY;
        this.y = velZ;

        // Angles are derived from the new step, as in setArrowHeading, only while both previous
        // angles are still exactly zero. The position is then reapplied with those angles.
        if (this.C == 0.0F && this.B == 0.0F)
        {
            float horizontal = ke.a(velX * velX + velZ * velZ);
            this.B = this.z = (float)(Math.atan2(velX, velZ) * 180.0D / Math.PI);
            this.C = this.A = (float)(Math.atan2(velY, horizontal) * 180.0D / Math.PI);
            b(this.t, this.u, this.v, this.z, this.A);
            ticksInGround = 0;
        }
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void j_()
    {
        super.j_();

        if (this.C == 0.0F && this.B == 0.0F)
        {
            float horizontal = ke.a(this.w * this.w + this.y * this.y);
            this.B = this.z = (float)(Math.atan2(this.w, this.y) * 180.0D / Math.PI);
            this.C = this.A = (float)(Math.atan2(this.x, horizontal) * 180.0D / Math.PI);
        }

        // Checks the remembered tile every tick. Before any lodging the tile is (-1, -1, -1).
        int blockId = this.p.a(this.xTile, this.yTile, this.zTile);

        if (blockId > 0)
        {
            amq.p[blockId].a(this.p, this.xTile, this.yTile, this.zTile);
            aoe collisionBox = amq.p[blockId].e(this.p, this.xTile, this.yTile, this.zTile);

            // If the block's box from e contains the current position, the arrow counts as stuck
            // even when it was flying.
            if (collisionBox != null && collisionBox.a(this.p.S().a(this.t, this.u, this.v)))
            {
                this.inGround = true;
            }
        }

        if (this.arrowShake > 0)
        {
            --this.arrowShake;
        }

        if (this.inGround)
        {
            int currentBlock = this.p.a(this.xTile, this.yTile, this.zTile);
            int currentData = this.p.h(this.xTile, this.yTile, this.zTile);
            
            // The arrow stays stuck only while the block id and data still match those recorded at
            // impact. At exactly 1200 matching ticks, x() is called.
            if (currentBlock == this.inTile && currentData == this.inData)
            {
                ++this.ticksInGround;

                if (this.ticksInGround == 1200)
                {
                	this.x();
                }
            }
            else
            {
                // The block changed, so the arrow is freed. Each step component is scaled by
                // aa.nextFloat() times 0.2, and both counters restart.
                this.inGround = false;
                this.w *= this.aa.nextFloat() * 0.2F;
                this.x *= this.aa.nextFloat() * 0.2F;
                this.y *= this.aa.nextFloat() * 0.2F;
                ticksInGround = 0;
                ticksInAir = 0;
            }
        }
        else
        {
            ++this.ticksInAir;
            // The ray runs from the current position to the position after this tick's step, and
            // p.a tests it against blocks.
            aoj start = this.p.S().a(this.t, this.u, this.v);
            aoj end = this.p.S().a(this.t + this.w, this.u + this.x, this.v + this.y);
            aoh hit = this.p.a(start, end, false, true);
            start = this.p.S().a(this.t, this.u, this.v);
            end = this.p.S().a(this.t + this.w, this.u + this.x, this.v + this.y);

            // Clipping the end point to the block hit restricts the entity search to targets in
            // front of that block.
            if (hit != null)
            {
                end = this.p.S().a(hit.f.c, hit.f.d, hit.f.e);
            }

            lq hitEntity = null;
            // Candidates come from the arrow's box D, stretched by the step and grown by 1 on
            // every side.
            List candidates = this.p.b(this, this.D.a(this.w, this.x, this.y).b(1.0D, 1.0D, 1.0D));
            double closestDistance = 0.0D;
            Iterator iterator = candidates.iterator();

            // Find the closest entity crossed by this tick's movement
            while (iterator.hasNext())
            {
                lq candidate = (lq)iterator.next();

                // The shooter is ignored for the first 5 flight ticks so the arrow cannot strike
                // it at launch. L() must also return true.
                if (candidate.L() && (candidate != this.shootingEntity || this.ticksInAir >= 5))
                {
                    // Each candidate's box is grown by 0.3 and tested against the segment, and the
                    // nearest intercept is kept. A closestDistance of 0.0 stands for none found
                    // yet.
                    float border = 0.3F;
                    aoe expandedBox = candidate.D.b(border, border, border);
                    aoh intercept = expandedBox.a(start, end);

                    if (intercept != null)
                    {
                        double distance = start.d(intercept.f);

                        if (distance < closestDistance || closestDistance == 0.0D)
                        {
                            hitEntity = candidate;
                            closestDistance = distance;
                        }
                    }
                }
            }

            if (hitEntity != null)
            {
                // An entity found before the clipped end point replaces the block hit.
                hit = new aoh(hitEntity);
            }

            if (hit != null)
            {
                if (hit.g != null)
                {
                    float speed = ke.a(this.w * this.w + this.x * this.x + this.y * this.y);
                    int amount = ke.f(speed * this.damage);

                    if (getIsCritical())
                    {
                        // A critical hit adds aa.nextInt(amount / 2 + 2). For example, an amount
                        // of 6 gives a bound of 5.
                        amount += this.aa.nextInt(amount / 2 + 2);
                    }

                    lh damageSource = null;
                    
                    if (this.shootingEntity == null)
                    {
                        damageSource = lh.a(this,this);
                    }
                    else
                    {
                        damageSource = lh.a(this,shootingEntity);
                    }
                    
                    if(af()){
                    	hit.g.c(5);
                    }

                    // The branch depends on whether hit.g.a accepted the damage.
                    if (hit.g.a(damageSource, amount))
                    {
                        if (hit.g instanceof md)
                        {
                            if (!this.p.I)
                            {
                            	md living = (md)hit.g;
                            	living.r(living.bJ() + 1);
                            }
                            
                            p.d(new pu(p, t, u, v));

                            if (this.knockbackStrength > 0)
                            {
                                // Knockback pushes along the normalized horizontal step, times
                                // knockbackStrength times 0.6, plus 0.1 upward. For example,
                                // strength 1 with a step purely along w pushes 0.6 along w.
                                float horizontalSpeed = ke.a(this.w * this.w + this.y * this.y);

                                if (horizontalSpeed > 0.0F)
                                {
                                    hit.g.g(this.w * this.knockbackStrength * 0.6000000238418579D / horizontalSpeed, 0.1D, this.y * this.knockbackStrength * 0.6000000238418579D / horizontalSpeed);
                                }
                            }
                        }

                        p.a(this, "random.bowhit", 1.0F, 1.2F / (aa.nextFloat() * 0.2F + 0.9F));
                        this.x();
                        
                    }
                    else
                    {
                        // When the damage was refused, the arrow reverses at a tenth of its speed
                        // and turns its yaw 180. Resetting ticksInAir also excludes the shooter
                        // again for 5 ticks.
                        this.w *= -0.10000000149011612D;
                        this.x *= -0.10000000149011612D;
                        this.y *= -0.10000000149011612D;
                        this.z += 180.0F;
                        this.B += 180.0F;
                        this.ticksInAir = 0;
                    }
                }
                else
                {
                    // Records the struck tile and the values p.a and p.h return for it, so j_ can
                    // later detect a change.
                    this.xTile = hit.b;
                    this.yTile = hit.c;
                    this.zTile = hit.d;
                    this.inTile = this.p.a(this.xTile, this.yTile, this.zTile);
                    this.inData = this.p.h(this.xTile, this.yTile, this.zTile);
                    this.w = (float)(hit.f.c - this.t);
                    this.x = (float)(hit.f.d - this.u);
                    this.y = (float)(hit.f.e - this.v);
                    float length = ke.a(this.w * this.w + this.x * this.x + this.y * this.y);
                    this.t -= this.w / length * 0.05000000074505806D;
                    this.u -= this.x / length * 0.05000000074505806D;
                    this.v -= this.y / length * 0.05000000074505806D;
                    p.a(this, "random.bowhit", 1.0F, 1.2F / (aa.nextFloat() * 0.2F + 0.9F));
                    this.inGround = true;
                    // A shake of 7 ticks blocks pickup in c_ until it counts down, and the
                    // critical flag is cleared on lodging.
                    this.arrowShake = 7;
                    this.setIsCritical(false);
                }
            }

            if (getIsCritical())
            {
                for (int i = 0; i < 4; ++i)
                {
                    // Four particles are spread at quarter intervals along this tick's step.
                    p.a("crit", this.t + this.w * i / 4.0D, this.u + this.x * i / 4.0D, this.v + this.y * i / 4.0D, -this.w, -this.x + 0.2D, -this.y);
                }
            }

            this.t += this.w;
            this.u += this.x;
            this.v += this.y;
            float horizontal = ke.a(this.w * this.w + this.y * this.y);
            // Yaw comes from atan2(w, y) and pitch from atan2(x, horizontal), the same formulas
            // setArrowHeading uses.
            this.z = (float)(Math.atan2(this.w, this.y) * 180.0D / Math.PI);

            // Keep the previous rotation within 180 degrees of the current one
            for (this.A = (float)(Math.atan2(this.x, horizontal) * 180.0D / Math.PI); this.A - this.C < -180.0F; this.C -= 360.0F)
            {
                ;
            }

            while (this.A - this.C >= 180.0F)
            {
                this.C += 360.0F;
            }

            while (this.z - this.B < -180.0F)
            {
                this.B -= 360.0F;
            }

            while (this.z - this.B >= 180.0F)
            {
                this.B += 360.0F;
            }

            // The current angles move a fifth of the way from the previous angles toward the new
            // ones. For example, a previous pitch of 0 and a new pitch of 50 give 10.
            this.A = this.C + (this.A - this.C) * 0.2F;
            this.z = this.B + (this.z - this.B) * 0.2F;
            float drag = 0.99F;
            float gravity = 0.05F;

            // When H() is true, bubbles are emitted behind the arrow and drag rises from 0.99 to
            // 0.8.
            if (H())
            {
                for (int i = 0; i < 4; ++i)
                {
                    float offset = 0.25F;
                    p.a("bubble", this.t - this.w * offset, this.u - this.x * offset, this.v - this.y * offset, this.w, this.x, this.y);
                }

                drag = 0.8F;
            }

            // Drag is applied before gravity. For example, a vertical step of 1.0 becomes 0.99 and
            // then 0.94.
            this.w *= drag;
            this.x *= drag;
            this.y *= drag;
            this.x -= gravity;
            this.b(this.t, this.u, this.v);
            this.D();
        }
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void b(bq tag)
    {
        // Tile coordinates are stored as shorts, and id, data, shake and flags as bytes. Values
        // outside those ranges do not round-trip. The shooter, knockback and critical flag are not
        // written.
        tag.a("xTile", (short)this.xTile);
        tag.a("yTile", (short)this.yTile);
        tag.a("zTile", (short)this.zTile);
        tag.a("inTile", (byte)this.inTile);
        tag.a("inData", (byte)this.inData);
        tag.a("shake", (byte)this.arrowShake);
        tag.a("inGround", (byte)(this.inGround ? 1 : 0));
        tag.a("pickup", (byte)this.canBePickedUp);
        tag.a("damage", this.damage);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void a(bq tag)
    {
        this.xTile = tag.d("xTile");
        this.yTile = tag.d("yTile");
        this.zTile = tag.d("zTile");
        // Masking with 255 reads the stored bytes as unsigned, so ids from 128 to 255 come back
        // intact.
        this.inTile = tag.c("inTile") & 255;
        this.inData = tag.c("inData") & 255;
        this.arrowShake = tag.c("shake") & 255;
        this.inGround = tag.c("inGround") == 1;

        // damage and pickup are read only if present. A missing pickup falls back to the boolean
        // "player" key, mapped to 1 or 0.
        if (tag.b("damage"))
        {
            this.damage = tag.h("damage");
        }

        if (tag.b("pickup"))
        {
            this.canBePickedUp = tag.c("pickup");
        }
        else if (tag.b("player"))
        {
            this.canBePickedUp = tag.n("player") ? 1 : 0;
        }
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    public void c_(qx player)
    {
        // Pickup runs only when p.I is false, the arrow is lodged and its shake has run out.
        if (!this.p.I && this.inGround && this.arrowShake <= 0)
        {
            boolean canPickUp = this.canBePickedUp == 1 || this.canBePickedUp == 2 && player.cd.d;
            
            // In mode 1 the arrow stays put unless player.bJ.a accepts one arrowY item.
            if (this.canBePickedUp == 1 && !player.bJ.a(new ur(mod_Goblins.arrowY, 1)))
            {
                canPickUp = false;
            }
            
            if (canPickUp)
            {
            	p.a(this, "random.pop", 0.2F, ((this.aa.nextFloat() - this.aa.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                // player.a is passed the arrow and 1, and the arrow is then removed with x().
                player.a(this, 1);
                this.x();
            }
        }
    }

    /**
     * gets the shadow radius multiplier; return 0 for no shadow
     */
    public float R()
    {
        return 0.0F;
    }
 
    public void setDamage(double damage)
    {
        this.damage = damage;
    }
 
    public double getDamage()
    {
        return this.damage;
    }
 
    public void setKnockbackStrength(int knockbackStrength)
    {
        this.knockbackStrength = knockbackStrength;
    }
 
    public boolean aq()
    {
        return false;
    }
 
    public void setIsCritical(boolean critical)
    {
        // Only the mask-1 bit of the index-16 byte is changed, and the other bits are kept; -2 is
        // every bit except 1.
        byte flags = ag.a(16);
 
        if (critical)
        {
            ag.b(16, Byte.valueOf((byte)(flags | 1)));
        }
        else
        {
            ag.b(16, Byte.valueOf((byte)(flags & -2)));
        }
    }
 
    public boolean getIsCritical()
    {
        byte flags = ag.a(16);
        return (flags & 1) != 0;
    }
    
}
