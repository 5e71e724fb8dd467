package yash.goblin;

import unnamed.bq;
import unnamed.ke;
import unnamed.lq;
import unnamed.yc;

/**
 * Primed explosive that falls, bounces, and explodes with power 7 after its fuse.
 */
public class GOBLINEntityETNTPrimed extends lq
{
    /** How long the fuse is */
    public int fuse;

    public GOBLINEntityETNTPrimed(yc world)
    {
        super(world);
        fuse = 0;
        m = true;
        a(0.98F, 0.98F);
        M = O / 2.0F;
    }

    public GOBLINEntityETNTPrimed(yc world, double posX, double posY, double posZ)
    {
        this(world);
        b(posX, posY, posZ);
        // A random heading in radians. Only the 0.02 scale and the 0.2 upward pop are fixed.
        float angle = (float)(Math.random() * (float)Math.PI * 2d);
        w = -ke.a(angle) * 0.02F;
        x = 0.2d;
        y = -ke.b(angle) * 0.02F;
        fuse = 80;
        q = posX;
        r = posY;
        s = posZ;
    }

    protected void a(){}

    protected boolean f_()
    {
        return false;
    }

    public boolean L(){
    	// Collidable only while L is false.
    	return !L;
    }
    
    public void j_(){
        q = t;
        r = u;
        s = v;
        x -= 0.03999999910593033;
        d(w, x, y);
        w *= 0.9800000190734863;
        x *= 0.9800000190734863;
        y *= 0.9800000190734863;

        // On the ground it slows on both horizontal axes and bounces at half its vertical speed.
        if (E){
            w *= 0.699999988079071;
            y *= 0.699999988079071;
            x *= -0.5;
        }
        
        // Post-decrement, so a fuse of 80 explodes on tick 81. Only the server creates the
        // explosion, and the client just removes the entity.
        if (fuse-- <= 0)
        {
            if (!p.I)
            {
                x();
                explode();
            }
            else
            {
            	x();
            }
        }
        else
        {
        	p.a("smoke", t, u + 0.5, v, 0.0D, 0.0D, 0.0D);
        }
    }

    private void explode()
    {
        float power = 7.0F;
        // The final true argument is passed into the world explosion call.
        p.a (null, t, u, v, power, true);
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    protected void b(bq tag)
    {
        tag.a("Fuse", (byte)fuse);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    protected void a(bq tag)
    {
        fuse = tag.c("Fuse");
    }

    /**
     * gets the shadow radius multiplier; return 0 for no shadow
     */
    public float R()
    {
        return 0.0F;
    }
    
}
