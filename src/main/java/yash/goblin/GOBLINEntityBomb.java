/*
 * Simulates a thrown object that moves by its step w, x, y through d(). It bounces on any axis
 * whose step the move altered, and it explodes when its fuse runs out or fire is positive. explode
 * is guarded by exploded, so one GOBLINExplosionG of power 4.2, without flaming, runs doExplosionA
 * and then doExplosionB(true). The fuse is stored under "Fuse" next to the parent's tag data.
 */
package yash.goblin;

import unnamed.aoh;
import unnamed.bq;
import unnamed.ke;
import unnamed.lq;
import unnamed.qx;
import unnamed.ri;
import unnamed.yc;

public class GOBLINEntityBomb extends ri
{
    private int fire;
    double bounceFactorY;
    double bounceFactorZX;
    int fuse;
    boolean exploded;

    public GOBLINEntityBomb(yc world)
    {
        super(world);
        a(0.5F, 0.5F);
        M = O / 2.8f;
        // Vertical bounces keep 0.2 of the incoming step and horizontal bounces keep 0.04, with
        // the sign reversed.
        bounceFactorY = 0.2;
        bounceFactorZX = 0.04;
        exploded = false;
        fuse = 0;
    	fire = 0;
    }

    public GOBLINEntityBomb(yc world, double posX, double posY, double posZ,
    		float playerYaw, float playerPitch, double throwForce, int fuseLength)
    {
        this(world);
        
        b(playerYaw, 0);
        // The yaw gives the horizontal heading, and the pitch splits throwForce between the
        // horizontal and vertical parts.
        double throwerXHeading = -ke.a(playerYaw * 3.141593F / 180.0F);
		double throwerZHeading = ke.b(playerYaw * 3.141593F / 180.0F);
        
        w = throwForce * throwerXHeading * ke.b(playerPitch / 180.0F * 3.141593F);
        x = -throwForce * ke.a(playerPitch / 180.0F * 3.141593F);
        y = throwForce * throwerZHeading * ke.b(playerPitch / 180.0F * 3.141593F);
        
        // The bomb starts 0.8 ahead of the given point, and q, r, s get the same position so there
        // is no jump on the first tick.
        b(posX + throwerXHeading * 0.8, posY, posZ + throwerZHeading * 0.8);
        
        q = t;
        r = u;
        s = v;

        fuse = fuseLength;
    }

    public GOBLINEntityBomb(yc world, lq thrower)
    {
        // Delegates with force 0.5 and fuse 50, then overwrites the step with force 1.3 and sets
        // the fuse to 40.
        this(world, thrower.t, thrower.u, thrower.v, thrower.z, thrower.A, 0.5, 50);
        
        b(thrower.z, 0);
        double throwerXHeading = -ke.a(thrower.z * 3.141593F / 180.0F);
        double throwerZHeading = ke.b(thrower.z * 3.141593F / 180.0F);
        
        w = 1.3 * throwerXHeading * ke.b(thrower.A / 180.0F * 3.141593F);
        x = -1.3 * ke.a(thrower.A / 180.0F * 3.141593F);
        y = 1.3 * throwerZHeading * ke.b(thrower.A / 180.0F * 3.141593F);
        
        b(thrower.t + throwerXHeading * 0.8, thrower.u, thrower.v + throwerZHeading * 0.8);
        
        q = t;
        r = u;
        s = v;

        fuse = 40;
    }

    /**
     * Impacts do nothing, so only the fuse or fire can set the bomb off.
     */
    public void a(aoh hit){}

    protected boolean f_()
    {
        return false;
    }

    /**
     * Called to update the entity's position/logic.
     */
    public void j_()
    {
        // The step is saved before the move, so any component that d() changed shows an axis that
        // was blocked.
        double prevW = w;
        double prevX = x;
        double prevY = y;
        q = t;
        r = u;
        s = v;

        d(w, x, y);

        // A changed velocity component means the move was blocked on that axis, so bounce back
        if(this.w != prevW){
        	this.w = -bounceFactorZX * prevW;
        }
        
        if(this.x != prevX){
        	this.x = -bounceFactorY * prevX;
        }
        else
        {
        	// Gravity of 0.04 applies only when the vertical move was not blocked.
        	this.x -= 0.04D;      
        }
        
        if(this.y != prevY){
        	this.y = -bounceFactorZX * prevY;
        }

        // Damping is 0.85 horizontally and 0.95 vertically. For example, a blocked fall of -1.0
        // becomes 0.2 and then 0.19.
        this.w *= 0.85D;
    	this.x *= 0.95D;
    	this.y *= 0.85D;
    	
    	// The post-decrement compares the old value, so a fuse of 40 explodes on the 41st tick.
    	if (fuse-- <= 0 || fire > 0)
    	{
    		explode();
    	}
    }
    
    public void explode() {
    	if(!exploded){
    		exploded = true;
    		createExplosionG((lq)null, t, u, v, 4.2f);
    		x();
    	}
    }
    
    public GOBLINExplosionG createExplosionG(lq entity, double posX, double posY, double posZ, float power)
    {
        return newExplosionG(entity, posX, posY, posZ, power, false);
    }
    
    public GOBLINExplosionG newExplosionG(lq entity, double posX, double posY, double posZ, float power, boolean flaming)
    {
        GOBLINExplosionG explosion = new GOBLINExplosionG(p, entity, posX, posY, posZ, power);
        explosion.isFlaming = flaming;
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        return explosion;
    }
    
    public void b(bq tag){
    	super.b(tag);
        tag.a("Fuse", (byte)fuse);
    }
    
    public void a(bq tag){
    	super.a(tag);
        fuse = tag.c("Fuse");
    }
    
    /**
     * Contact with a qx has no effect.
     */
    public void c_(qx player){}
}
