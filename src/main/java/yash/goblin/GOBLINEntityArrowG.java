/*
 * A projectile that, each tick, either counts time stuck in a block or moves by its three velocity
 * components w, x and y while checking the path for blocks and nearby entities. The constructors
 * set the start position and call setArrowHeading, which makes the direction unit length, adds
 * random spread and scales it by speed. j_ then uses that velocity, multiplying it by a drag
 * factor and subtracting 0.05 from x each tick. When it hits a block it stops and tries to grow a
 * GOBLINWorldGenGTrees tree or a GOBLINWorldGenGCactus near the impact; when it hits an entity it
 * deals damage that grows with speed and applies an lm effect. The tile, block id and data, shake,
 * pickup mode and damage are saved and restored through the b/a NBT pair, and c_ lets a player
 * collect an arrow that is stuck in a block.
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
import unnamed.ll;
import unnamed.lm;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class GOBLINEntityArrowG extends lq
{
    /**
     * The tile the arrow is in, x coordinate
     */
    private int xTile;

    /**
     * The tile the arrow is in, y coordinate
     */
    private int yTile;

    /**
     * The tile the arrow is in, z coordinate
     */
    private int zTile;

    /**
     * The ID of the block the arrow is in
     */
    private int inTile;

    /**
     * The damage value of the block the arrow is in (and previously was in)
     */
    private int inData;

    /**
     * Whether the arrow is stuck in a block.
     */
    private boolean inGround;

    /**
     * Pickup mode; 1 lets any player pick the arrow up.
     */
    public int canBePickedUp;

    /**
     * Seems to be some sort of timer for animating an arrow.
     */
    public int arrowShake;

    /**
     * The owner of this arrow.
     */
    public lq shootingEntity;

    /**
     * The ticks the arrow has spent stuck in a block.
     */
    private int ticksInGround;

    /**
     * The ticks the arrow has travelled in the air.
     */
    private int ticksInAir;

    /**
     * The damage the arrow deals to entities.
     */
    private double damage;

    /**
     * The amount of knockback inflicted on entities hit by the arrow.
     */
    private int knockbackStrength;


    /**
     * Bare constructor: no stuck tile (coordinates -1), pickup mode 0 and base damage 2.0. It sets
     * no position or velocity, so those must be supplied before the first tick.
     */
    public GOBLINEntityArrowG(yc par1World)
    {
        super(par1World);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.inTile = 0;
        this.inData = 0;
        this.inGround = false;
        this.canBePickedUp = 0;
        this.ticksInAir = 0;
        this.damage = 2.0D;
        this.a(0.5F, 0.5F);
    }

    /**
     * Same defaults as the bare constructor, then the position is set from the arguments and M is
     * set to zero.
     */
    public GOBLINEntityArrowG(yc par1World, double posX, double posY, double posZ)
    {
        super(par1World);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.inTile = 0;
        this.inData = 0;
        this.inGround = false;
        this.canBePickedUp = 0;
        this.ticksInAir = 0;
        this.damage = 2.0D;
        this.a(0.5F, 0.5F);
        this.b(posX, posY, posZ);
        this.M = 0.0F;
    }

    /**
     * Aimed constructor: fires from par2EntityLiving toward par3EntityLiving. Unlike the other
     * constructors it never calls this.a(0.5F, 0.5F).
     */
    public GOBLINEntityArrowG(yc par1World, md par2EntityLiving, md par3EntityLiving, float speed, float inaccuracy)
    {
        super(par1World);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.inTile = 0;
        this.inData = 0;
        this.inGround = false;
        this.canBePickedUp = 0;
        this.ticksInAir = 0;
        this.damage = 2.0D;
        this.shootingEntity = par2EntityLiving;

        if (par2EntityLiving instanceof qx)
        {
            this.canBePickedUp = 1;
        }

        // The arrow starts 0.1 below the shooter's height, which is u plus e().
        this.u = par2EntityLiving.u + par2EntityLiving.e() - 0.10000000149011612D;
        double dx = par3EntityLiving.t - par2EntityLiving.t;
        // The target point is 0.7 below the target's u plus e(), measured from the arrow's own
        // starting height.
        double dy = par3EntityLiving.u + par3EntityLiving.e() - 0.699999988079071D - this.u;
        double dz = par3EntityLiving.v - par2EntityLiving.v;
        double horizontalDistance = ke.a(dx * dx + dz * dz);

        // When the target is almost straight above or below, the horizontal distance is under
        // 1.0E-7 and dividing by it is unsafe. In that case no position or heading is set and the
        // arrow keeps its default velocity.
        if (horizontalDistance >= 1.0E-7D)
        {
            float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float)(-(Math.atan2(dy, horizontalDistance) * 180.0D / Math.PI));
            // The spawn point is shifted from the shooter by dx and dz divided by
            // horizontalDistance, which moves it toward the target by that horizontal distance's
            // unit step.
            double offsetX = dx / horizontalDistance;
            double offsetZ = dz / horizontalDistance;
            this.b(par2EntityLiving.t + offsetX, this.u, par2EntityLiving.v + offsetZ, yaw, pitch);
            this.M = 0.0F;
            // Farther targets are aimed higher to offset the 0.05 pulled from x each tick in j_.
            // For example, a horizontal distance of 10 adds 2.0 to dy.
            float lift = (float)horizontalDistance * 0.2F;
            this.setArrowHeading(dx, dy + lift, dz, speed, inaccuracy);
        }
    }

    /**
     * Fires along the shooter's own facing, using its z and A angles, at 1.5 times the given speed
     * with an inaccuracy of 1.0.
     */
    public GOBLINEntityArrowG(yc par1World, md par2EntityLiving, float speed)
    {
        super(par1World);
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.inTile = 0;
        this.inData = 0;
        this.inGround = false;
        this.canBePickedUp = 0;
        this.ticksInAir = 0;
        this.damage = 2.0D;
        this.shootingEntity = par2EntityLiving;

        if (par2EntityLiving instanceof qx)
        {
            this.canBePickedUp = 1;
        }

        this.a(0.5F, 0.5F);
        this.b(par2EntityLiving.t, par2EntityLiving.u + par2EntityLiving.e(), par2EntityLiving.v, par2EntityLiving.z, par2EntityLiving.A);
        // The start point is moved 0.16 sideways from the shooter's centre and 0.1 down, then
        // applied with b.
        this.t -= ke.b(this.z / 180.0F * (float)Math.PI) * 0.16F;
        this.u -= 0.10000000149011612D;
        this.v -= ke.a(this.z / 180.0F * (float)Math.PI) * 0.16F;
        this.b(this.t, this.u, this.v);
        this.M = 0.0F;
        // The direction is built from the yaw z and the pitch A. setArrowHeading makes it unit
        // length, so only its direction matters here.
        this.w = -ke.a(this.z / 180.0F * (float)Math.PI) * ke.b(this.A / 180.0F * (float)Math.PI);
        this.y = ke.b(this.z / 180.0F * (float)Math.PI) * ke.b(this.A / 180.0F * (float)Math.PI);
        this.x = -ke.a(this.A / 180.0F * (float)Math.PI);
        this.setArrowHeading(this.w, this.x, this.y, speed * 1.5F, 1.0F);
    }

    protected void a()
    {
        // Data slot 16 holds flag bits; bit 1 is the critical flag read by getIsCritical.
        this.ag.a(16, Byte.valueOf((byte)0));
    }

    /**
     * Points the arrow in the given direction with the given speed and random spread.
     */
    public void setArrowHeading(double dirX, double dirY, double dirZ, float speed, float inaccuracy)
    {
        // Each component is divided by length, taken from the sum of squares, so the result
        // depends only on the direction and not on how long the input vector was.
        float length = ke.a(dirX * dirX + dirY * dirY + dirZ * dirZ);
        dirX /= length;
        dirY /= length;
        dirZ /= length;
        // Spread: each component gets a Gaussian sample times 0.0075 times inaccuracy. An
        // inaccuracy of 0 gives an exact heading.
        dirX += this.aa.nextGaussian() * 0.007499999832361937D * inaccuracy;
        dirY += this.aa.nextGaussian() * 0.007499999832361937D * inaccuracy;
        dirZ += this.aa.nextGaussian() * 0.007499999832361937D * inaccuracy;
        // After scaling, the velocity's size is about speed. With speed 1.5, the position moves
        // about 1.5 in the first tick of j_.
        dirX *= speed;
        dirY *= speed;
        dirZ *= speed;
        this.w = dirX;
        this.x = dirY;
        this.y = dirZ;
        float horizontalSpeed = ke.a(dirX * dirX + dirZ * dirZ);
        // The angles are written to both the current pair (z, A) and the previous pair (B, C), so
        // j_ does not smooth toward a stale angle on the first tick.
        this.B = this.z = (float)(Math.atan2(dirX, dirZ) * 180.0D / Math.PI);
        this.C = this.A = (float)(Math.atan2(dirY, horizontalSpeed) * 180.0D / Math.PI);
        this.ticksInGround = 0;
    }

    /**
     * The increments argument is ignored; position and angles are applied at once.
     */
    public void a(double posX, double posY, double posZ, float yaw, float pitch, int increments)
    {
        this.b(posX, posY, posZ);
        this.b(yaw, pitch);
    }

    public void h(double velX, double velY, double velZ)
    {
        this.w = velX;
        this.x = velY;
        this.y = velZ;

        // Angles are derived from the new velocity only while the previous angles B and C are both
        // still zero, so headings set earlier are not overwritten.
        if (this.C == 0.0F && this.B == 0.0F)
        {
            float horizontalSpeed = ke.a(velX * velX + velZ * velZ);
            this.B = this.z = (float)(Math.atan2(velX, velZ) * 180.0D / Math.PI);
            this.C = this.A = (float)(Math.atan2(velY, horizontalSpeed) * 180.0D / Math.PI);
            this.b(this.t, this.u, this.v, this.z, this.A);
            this.ticksInGround = 0;
        }
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void j_()
    {
        super.j_();

        // The same zero-angle fallback as in h, for arrows that got velocity without a heading.
        if (this.C == 0.0F && this.B == 0.0F)
        {
            float horizontalSpeed = ke.a(this.w * this.w + this.y * this.y);
            this.B = this.z = (float)(Math.atan2(this.w, this.y) * 180.0D / Math.PI);
            this.C = this.A = (float)(Math.atan2(this.x, horizontalSpeed) * 180.0D / Math.PI);
        }

        // xTile starts at -1, so this lookup uses tile (-1, -1, -1) until a block has been hit.
        int blockId = this.p.a(this.xTile, this.yTile, this.zTile);

        if (blockId > 0)
        {
            amq.p[blockId].a(this.p, this.xTile, this.yTile, this.zTile);
            aoe blockBox = amq.p[blockId].e(this.p, this.xTile, this.yTile, this.zTile);

            // The arrow counts as stuck if its position lies inside the collision box returned by
            // e for the stored tile. A box of null means it is not stuck.
            if (blockBox != null && blockBox.a(this.p.S().a(this.t, this.u, this.v)))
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
            int currentBlockId = this.p.a(this.xTile, this.yTile, this.zTile);
            int currentBlockData = this.p.h(this.xTile, this.yTile, this.zTile);

            // The arrow stays stuck only while the block id and data at the tile still match the
            // values saved at impact.
            if (currentBlockId == this.inTile && currentBlockData == this.inData)
            {
                ++this.ticksInGround;

                // The equality test fires x() exactly once, on the 1200th tick the arrow has spent
                // stuck.
                if (this.ticksInGround == 1200)
                {
                    this.x();
                }
            }
            else
            {
                // The block changed or was removed, so the arrow falls free. Each velocity
                // component keeps a random 0 to 20 percent, and both tick counters restart.
                this.inGround = false;
                this.w *= this.aa.nextFloat() * 0.2F;
                this.x *= this.aa.nextFloat() * 0.2F;
                this.y *= this.aa.nextFloat() * 0.2F;
                this.ticksInGround = 0;
                this.ticksInAir = 0;
            }
        }
        else
        {
            ++this.ticksInAir;
            // Ray trace along this tick's velocity, from the current position to the position plus
            // (w, x, y).
            aoj start = this.p.S().a(this.t, this.u, this.v);
            aoj end = this.p.S().a(this.t + this.w, this.u + this.x, this.v + this.y);
            aoh hit = this.p.a(start, end, false, true);
            start = this.p.S().a(this.t, this.u, this.v);
            end = this.p.S().a(this.t + this.w, this.u + this.x, this.v + this.y);

            // When a block is hit, the segment is cut at the hit point so entities behind the
            // block are not considered.
            if (hit != null)
            {
                end = this.p.S().a(hit.f.c, hit.f.d, hit.f.e);
            }

            lq hitEntity = null;
            // Candidates are found in the arrow's box stretched by the velocity and grown by 1 on
            // each axis.
            List candidates = this.p.b(this, this.D.a(this.w, this.x, this.y).b(1.0D, 1.0D, 1.0D));
            // A closestDistance of 0 means no hit yet, so the first intersection always replaces
            // it.
            double closestDistance = 0.0D;

            for (int index = 0; index < candidates.size(); ++index)
            {
                lq candidate = (lq)candidates.get(index);

                // The shooter is skipped during the arrow's first 5 ticks in the air, so a freshly
                // fired arrow does not hit its owner.
                if (candidate.L() && (candidate != this.shootingEntity || this.ticksInAir >= 5))
                {
                    float border = 0.3F;
                    // Each candidate's box is enlarged by 0.3 so the thin arrow can still register
                    // near misses.
                    aoe box = candidate.D.b(border, border, border);
                    aoh entityHit = box.a(start, end);

                    if (entityHit != null)
                    {
                        double distance = start.d(entityHit.f);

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
                // An entity hit replaces the block hit, so the entity wins whenever both lie on
                // the segment.
                hit = new aoh(hitEntity);
            }

            if (hit != null)
            {
                // Block impact: a null g means no entity was struck.
                if (hit.g == null)
                {
                    this.xTile = hit.b;
                    this.yTile = hit.c;
                    this.zTile = hit.d;
                    this.inTile = this.p.a(this.xTile, this.yTile, this.zTile);
                    this.inData = this.p.h(this.xTile, this.yTile, this.zTile);
                    // The velocity is set to the vector to the hit point, then the position is
                    // moved back 0.05 along it so the arrow rests just outside the block face.
                    this.w = (float)(hit.f.c - this.t);
                    this.x = (float)(hit.f.d - this.u);
                    this.y = (float)(hit.f.e - this.v);
                    float speed = ke.a(this.w * this.w + this.x * this.x + this.y * this.y);
                    this.t -= this.w / speed * 0.05000000074505806D;
                    this.u -= this.x / speed * 0.05000000074505806D;
                    this.v -= this.y / speed * 0.05000000074505806D;
                    this.p.a(this, "random.bowhit", 1.0F, 1.2F / (this.aa.nextFloat() * 0.2F + 0.9F));
                    this.inGround = true;
                    // The shake lasts 7 ticks, and c_ refuses pickup while it is above zero.
                    this.arrowShake = 7;
                    this.setIsCritical(false);
                    // Try to grow a goblin tree near the impact point, then fall back to a cactus
                    int attempts = 0;
                    double dx = this.t;
                    double dz = this.v;

                    // Each successful growth calls x() and leaves the loop. The loop only ends on
                    // a success, so the cactus attempt is repeated until it works.
                    while (true) {
                    	GOBLINWorldGenGCactus cactus = new GOBLINWorldGenGCactus();
                        GOBLINWorldGenGTrees tree = new GOBLINWorldGenGTrees(true);
                        // Three rounds, with attempts at 0, 1 and 2. Each round tries a tree at
                        // (dx, dz), then after nudging dx by nextInt(2), then it nudges dz. The
                        // height comes from p.f for that column.
                        if (attempts <= 2) {
                            if(tree.a(this.p, this.aa, (int) dx, this.p.f((int) dx, (int) dz), (int) dz)) {
                            	this.x();
                                break;
                            }
                            dx += this.aa.nextInt(2);
                            if(tree.a(this.p, this.aa, (int) dx, this.p.f((int) dx, (int) dz), (int) dz)) {
                            	this.x();
                                break;
                            }
                            dz += this.aa.nextInt(2);
                            attempts++;
                        } else if(cactus.a(this.p, this.aa, (int) this.t, this.p.f((int) this.t, (int) this.v), (int) this.v)) {
                        	this.x();
                            break;
                        }
                    }
                }
                else
                {
                    // The damage grows with the velocity's size. For speed 1.5 and damage 2.0,
                    // ke.f receives 3.0.
                    float speed = ke.a(this.w * this.w + this.x * this.x + this.y * this.y);
                    int damageAmount = ke.f(speed * this.damage);

                    if (this.getIsCritical())
                    {
                        // Critical bonus: for damageAmount 4 the random bound is 4 / 2 + 2 = 4.
                        damageAmount += this.aa.nextInt(damageAmount / 2 + 2);
                    }

                    lh damageSource = null;

                    // With no shooter the arrow is credited as its own source; otherwise the
                    // shooter is passed as the second argument.
                    if (this.shootingEntity == null)
                    {
                        damageSource = lh.a(this, this);
                    }
                    else
                    {
                        damageSource = lh.a(this, this.shootingEntity);
                    }
                    
                    // When af() is true, c(5) is called on the struck entity before the damage
                    // call.
                    if (this.af())
                    {
                        hit.g.c(5);
                    }

                    // A true result from the damage call removes the arrow. For md targets it also
                    // updates the r/bJ counter (only when p.I is false), applies an lm(ll.u.H,
                    // 200, 1) effect and adds any knockback.
                    if (hit.g.a(damageSource, damageAmount))
                    {
                        if (hit.g instanceof md)
                        {
                            if (!this.p.I)
                            {
                                md living = (md)hit.g;
                                living.r(living.bJ() + 1);
                            }

                            ((md)hit.g).d(new lm(ll.u.H, 200, 1));

                            // Knockback points along the horizontal velocity. For example,
                            // knockbackStrength 1 with w 2 and y 0 pushes 1.2 along that axis and
                            // 0.1 upward.
                            if (this.knockbackStrength > 0)
                            {
                                float horizontalSpeed = ke.a(this.w * this.w + this.y * this.y);

                                if (horizontalSpeed > 0.0F)
                                {
                                    hit.g.g(this.w * this.knockbackStrength * 0.6000000238418579D / horizontalSpeed, 0.1D, this.y * this.knockbackStrength * 0.6000000238418579D / horizontalSpeed);
                                }
                            }
                        }

                        this.p.a(this, "random.bowhit", 1.0F, 1.2F / (this.aa.nextFloat() * 0.2F + 0.9F));
                        this.x();
                    }
                    else
                    {
                        // A rejected hit bounces the arrow back at a tenth of its velocity (1.5
                        // becomes -0.15), turns its yaw by 180, and restarts ticksInAir, so the
                        // shooter can be hit again only after 5 more ticks.
                        this.w *= -0.10000000149011612D;
                        this.x *= -0.10000000149011612D;
                        this.y *= -0.10000000149011612D;
                        this.z += 180.0F;
                        this.B += 180.0F;
                        this.ticksInAir = 0;
                    }
                }
            }

            // Four crit particles are placed at quarter steps along this tick's path, each moving
            // against the velocity.
            if (this.getIsCritical())
            {
                for (int particleIndex = 0; particleIndex < 4; ++particleIndex)
                {
                    this.p.a("crit", this.t + this.w * particleIndex / 4.0D, this.u + this.x * particleIndex / 4.0D, this.v + this.y * particleIndex / 4.0D, -this.w, -this.x + 0.2D, -this.y);
                }
            }

            // The arrow moves here, after collision handling, so a block hit has already changed
            // the velocity to the short vector to the impact.
            this.t += this.w;
            this.u += this.x;
            this.v += this.y;
            float horizontalSpeed = ke.a(this.w * this.w + this.y * this.y);
            this.z = (float)(Math.atan2(this.w, this.y) * 180.0D / Math.PI);

            // These loops shift the previous angles C and B by 360 until the new angle is within
            // 180 of them, so the smoothing below takes the short way around. For example, a
            // previous yaw of 170 and a new one of -170 become 530 and -170.
            for (this.A = (float)(Math.atan2(this.x, horizontalSpeed) * 180.0D / Math.PI); this.A - this.C < -180.0F; this.C -= 360.0F)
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

            // Each tick the angles move only 20 percent of the way toward the new heading. For
            // example, going from 0 to 50 gives 10.
            this.A = this.C + (this.A - this.C) * 0.2F;
            this.z = this.B + (this.z - this.B) * 0.2F;
            float drag = 0.99F;
            float gravity = 0.05F;

            // When H() is true, bubbles are spawned and the drag factor becomes 0.8 instead of
            // 0.99.
            if (this.H())
            {
                for (int bubbleIndex = 0; bubbleIndex < 4; ++bubbleIndex)
                {
                    float offset = 0.25F;
                    this.p.a("bubble", this.t - this.w * offset, this.u - this.x * offset, this.v - this.y * offset, this.w, this.x, this.y);
                }

                drag = 0.8F;
            }

            // Drag is applied before gravity, so a stationary arrow gets x = -0.05 after one tick.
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
    public void b(bq par1NBTTagCompound)
    {
        // Coordinates are stored as shorts and inTile and inData as bytes, so values outside those
        // ranges wrap.
        par1NBTTagCompound.a("xTile", (short)this.xTile);
        par1NBTTagCompound.a("yTile", (short)this.yTile);
        par1NBTTagCompound.a("zTile", (short)this.zTile);
        par1NBTTagCompound.a("inTile", (byte)this.inTile);
        par1NBTTagCompound.a("inData", (byte)this.inData);
        par1NBTTagCompound.a("shake", (byte)this.arrowShake);
        par1NBTTagCompound.a("inGround", (byte)(this.inGround ? 1 : 0));
        par1NBTTagCompound.a("pickup", (byte)this.canBePickedUp);
        par1NBTTagCompound.a("damage", this.damage);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void a(bq par1NBTTagCompound)
    {
        this.xTile = par1NBTTagCompound.d("xTile");
        this.yTile = par1NBTTagCompound.d("yTile");
        this.zTile = par1NBTTagCompound.d("zTile");
        // The mask undoes the byte's sign, so a stored -56 reads back as 200.
        this.inTile = par1NBTTagCompound.c("inTile") & 255;
        this.inData = par1NBTTagCompound.c("inData") & 255;
        this.arrowShake = par1NBTTagCompound.c("shake") & 255;
        this.inGround = par1NBTTagCompound.c("inGround") == 1;

        if (par1NBTTagCompound.b("damage"))
        {
            this.damage = par1NBTTagCompound.h("damage");
        }

        // When there is no "pickup" key, an older boolean "player" key is read instead. If neither
        // is present, the pickup mode is left unchanged.
        if (par1NBTTagCompound.b("pickup"))
        {
            this.canBePickedUp = par1NBTTagCompound.c("pickup");
        }
        else if (par1NBTTagCompound.b("player"))
        {
            this.canBePickedUp = par1NBTTagCompound.n("player") ? 1 : 0;
        }
    }

    /**
     * Called by a player entity when they collide with an entity
     */
    public void c_(qx par1EntityPlayer)
    {
        // Pickup happens only when p.I is false, the arrow is stuck in a block and the shake has
        // ended.
        if (!this.p.I && this.inGround && this.arrowShake <= 0)
        {
            // Mode 1 allows any player. Mode 2 allows a player only when par1EntityPlayer.cd.d is
            // true. Any other value, including 0, never allows pickup.
            boolean canPickUp = this.canBePickedUp == 1 || this.canBePickedUp == 2 && par1EntityPlayer.cd.d;

            // In mode 1, pickup is cancelled when bJ.a refuses one mod_Goblins.arrowG stack. Mode
            // 2 collects without this call.
            if (this.canBePickedUp == 1 && !par1EntityPlayer.bJ.a(new ur(mod_Goblins.arrowG, 1)))
            {
                canPickUp = false;
            }

            if (canPickUp)
            {
                this.p.a(this, "random.pop", 0.2F, ((this.aa.nextFloat() - this.aa.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                // The player is notified with a count of 1 before the arrow is removed with x().
                par1EntityPlayer.a(this, 1);
                this.x();
            }
        }
    }

    public float R()
    {
        return 0.0F;
    }

    /**
     * Sets the amount of damage the arrow will inflict when it hits a mob.
     */
    public void setDamage(double value)
    {
        this.damage = value;
    }

    /**
     * Returns the amount of damage the arrow will inflict when it hits a mob.
     */
    public double getDamage()
    {
        return this.damage;
    }

    /**
     * Sets the amount of knockback the arrow applies when it hits a mob.
     */
    public void setKnockbackStrength(int strength)
    {
        this.knockbackStrength = strength;
    }

    public boolean aq()
    {
        return false;
    }

    /**
     * Sets whether the arrow has a stream of critical hit particles flying behind it.
     */
    public void setIsCritical(boolean critical)
    {
        // Only bit 1 of slot 16 changes and the other bits are kept. For example, clearing flags 3
        // gives 2.
        byte flags = this.ag.a(16);

        if (critical)
        {
            this.ag.b(16, (byte)(flags | 1));
        }
        else
        {
            this.ag.b(16, (byte)(flags & -2));
        }
    }

    /**
     * Whether the arrow has a stream of critical hit particles flying behind it.
     */
    public boolean getIsCritical()
    {
        byte flags = this.ag.a(16);
        return (flags & 1) != 0;
    }
}
