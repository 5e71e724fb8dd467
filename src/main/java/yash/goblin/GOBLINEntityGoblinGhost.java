/*
 * Drives a qj subclass whose bn call looks up a target with p.a(this, 100D). While that target's
 * e(this) is under 6.25 and n(target) holds, bn builds attackCounter up to 10, then plays a sound,
 * launches a GOBLINEntityGArcaneball toward the target and drops the counter to -10. The charge
 * state is copied into data slot 16 when p.I is false. A call to d subtracts the adjusted amount
 * from aR, spawns seven particles and, while aR stays above 4, moves the ghost to a random nearby
 * point through getTeleport.
 */
package yash.goblin;

import unnamed.aoj;
import unnamed.bq;
import unnamed.ke;
import unnamed.lh;
import unnamed.lq;
import unnamed.mt;
import unnamed.mz;
import unnamed.nh;
import unnamed.nk;
import unnamed.nv;
import unnamed.nw;
import unnamed.og;
import unnamed.oh;
import unnamed.qj;
import unnamed.qx;
import unnamed.up;
import unnamed.yc;

/**
 * Ghost goblin that fires GOBLINEntityGArcaneball at targets close to it and teleports when hurt.
 */
public class GOBLINEntityGoblinGhost extends qj {

	private yc world;
	double moveX;
	double moveY;
	double moveZ;
	public boolean spellChooser;
	private int teleportCounter;
	public int courseChangeCooldown;
	public double waypointX;
	public double waypointY;
	public double waypointZ;
	private int spellType;
	private lq targetedEntity;
	/**
	 * Set to 20 when a lookup at the start of bn finds a target, and counted down in that check
	 * while a target is held.
	 */
	private int aggroCooldown;
	public int prevAttackCounter;
	/**
	 * Counts up on calls where the target is in range and n holds; it fires at 10 and restarts at
	 * -10, so later shots come 20 such calls apart. Out of range or without n, it only falls while
	 * above 0.
	 */
	public int attackCounter;

	public GOBLINEntityGoblinGhost(yc world) {
		super(world);

		aG = "/Goblins/GoblinGhost.png";
		a(0.9F, 0.8F);
		bH = 0.7F;
		az().b(true);
		bn.a(0, new mz(this));
		bn.a(1, new mt(this));
		bn.a(2, new nk(this, qx.class, bH, false));
        bn.a(6, new nw(this, bH));
        bn.a(7, new nh(this, qx.class, 8F));
        bn.a(7, new nv(this));
        bo.a(1, new og(this, false));
        bo.a(2, new oh(this, qx.class, 16F, 0, true));
	}
	public int c(lq entity)
    {
		return 2;
    }
	
    public void j_()
    {
        super.j_();
    }

	public int aT()
    {
        return 18;
    }
	
	protected void a()
    {
        super.a();
        // Data slot 16 is set to 0 here; bn writes it only while p.I is false.
        ag.a(16, Byte.valueOf((byte)0));
    }

	protected void bn()
    {
        if(targetedEntity != null && targetedEntity.L){
			targetedEntity = null;
		}
        if(targetedEntity == null || aggroCooldown-- <= 0){
			targetedEntity = p.a(this, 100D);
			
			if(targetedEntity != null){
				aggroCooldown = 20;
			}
		}
		double range = 2.5;
		targetedEntity = p.a(this, 100D);
		// The result of e(this) is compared with range * range = 6.25.
		if(targetedEntity != null && targetedEntity.e(this) < range*range){
			double dx = targetedEntity.t - t;
			// dy is measured between the two mid-heights: the target's D.b plus half its O against
			// u plus half of this O.
			double dy = (targetedEntity.D.b + targetedEntity.O / 2.0F)
					- (u + O / 2.0F);
			double dz = targetedEntity.v - v;
			// For example, dx 1 and dz 0 give atan2 of 90 degrees, so ax and z become -90.
			ax = z = -(float) Math.atan2(dx, dz) * 180F / 3.141593F;

			if(n(targetedEntity)){
				attackCounter++;
			
			if (attackCounter == 10) {
				p.a(this, "mob.ghast.fireball", aX(), (aa.nextFloat() - aa
						.nextFloat()) * 0.2F + 1.0F);
				
				
				
				// The constructor aims along dx, dy, dz after dividing them by their length, so
				// only their direction counts; the three lines below move the start point and
				// leave that heading unchanged.
				GOBLINEntityGArcaneball entityarcaneball = new GOBLINEntityGArcaneball(p, this, dx, dy, dz);

                double spawnDistance = 1.0D;
                aoj vec3d = i(1.0F);
                // The projectile starts 1.0 along i(1.0F) horizontally, at mid height plus 0.4.
                entityarcaneball.t = t + vec3d.c* spawnDistance;
                entityarcaneball.u = u + O / 2.0F + 0.4D;
                entityarcaneball.v = v + vec3d.e * spawnDistance;
                p.d(entityarcaneball);
				
				attackCounter = -10;
			}
			}else if(attackCounter > 0){
				attackCounter--;
			}
		}else{
			// With no target in range, the facing follows w and y instead.
			ax = z = -(float) Math.atan2(w, y) * 180F / 3.141593F;
			if (attackCounter > 0) {
				attackCounter--;
			}
		}
		if (!p.I) {
			byte shown = ag.a(16);
			// Slot 16 becomes 1 while attackCounter is above 5, the second half of the charge
			// before a shot, and it is written only when it changes.
			byte charging = (byte) (attackCounter <= 5 ? 0 : 1);
			if (shown != charging) {
				ag.b(16, charging);
			}
        }
        super.bn();
    }

    protected void d(lh damagesource, int amount)
    {
        // amount passes through b and then c before it is taken from aR.
        amount = b(damagesource, amount);
        amount = c(damagesource, amount);
        aR -= amount;
        for(int j = 0; j < 7; j++)
        {
	    double velX = aa.nextGaussian() * 0.01D;
            double velY = aa.nextGaussian() * 0.01D;
            double velZ = aa.nextGaussian() * 0.01D;
            // Seven explode particles appear within N on either side of t and v and from 0.5 to
            // 0.5 plus O above u, each with gaussian motion of spread 0.01.
            p.a("explode", t + aa.nextFloat() * N * 2.0F - N, u + 0.5D + aa.nextFloat() * O, v + aa.nextFloat() * N * 2.0F - N, velX, velY, velZ);
        }
	// The move happens only while aR is still above 4 after this hit.
	if(aR > 4) getTeleport();
    }

	public void b(bq nbttagcompound)
    {
        super.b(nbttagcompound);
    }

	/**
	 * (abstract) Protected helper method to read subclass entity data
	 * from NBT.
	 */
	public void a(bq nbttagcompound)
    {
        super.a(nbttagcompound);
    }
	
	
	   protected String aY()
	    {
	        return "goblinsounds.goblin";
	    }

	    protected String aZ()
	    {
	        return "goblinsounds.goblinhurt";
	    }

	    protected String ba()
	    {
	        return "goblinsounds.goblindead";
	    }

	    protected float aX()
	    {
	        return 0.4F;
	    }

	    protected int bb()
	    {
	        return up.aF.cj;
	    }

	    protected void a(boolean flag, int i)    {
	        int count = aa.nextInt(2);
	        for(int j = 0; j < count; j++)
	        {
		    b(mod_Goblins.ectoplasm.cj, 1);
	        }

	    }
	    
		protected void a(float f)
	    {
		if(n != null) 
			{
			};
	    }
	    
		
		public boolean bc()
	    {
			return true;
	    }
		public int bv()
	    {
			return 1;
	    }
	    
	    public void getTeleport() {
	        // nextInt(14) - 7 gives offsets from -7 to 6 and 0.5 is added to the cell, so an
	        // offset of -7 from cell 100 puts x at 93.5; y stays at ke.c of D.b, and the current
	        // yaw and A are passed through unchanged.
	        int randomNumberX = aa.nextInt(14) - 7;
	        int randomNumberZ = aa.nextInt(14) - 7;
	        
	        int x = ke.c(t);
	        int z = ke.c(v);
	        int y = ke.c(D.b);
	        b(x+randomNumberX+ 0.5F, y, z+randomNumberZ+ 0.5F, this.z, A);
	    }
        
}
