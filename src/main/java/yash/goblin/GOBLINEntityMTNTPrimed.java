/*
 * Counts a fuse down each tick while moving by w, x, y, with 0.04 taken from x and all three
 * scaled by 0.98. When the fuse runs out, it calls x() and, if p.I is false, calls explode. The
 * position constructor gives a small random sideways push, an upward 0.2 and an 80-tick fuse.
 */
package yash.goblin;

import unnamed.bq;
import unnamed.ke;
import unnamed.lq;
import unnamed.yc;

public class GOBLINEntityMTNTPrimed extends lq
{
    public int fuse;

    public GOBLINEntityMTNTPrimed(yc par1World)
    {
        super(par1World);
        fuse = 0;
        m = true;
        a(0.98F, 0.98F);
        M = O / 2.0F;
    }

    public GOBLINEntityMTNTPrimed(yc par1World, double posX, double posY, double posZ)
    {
        this(par1World);
        b(posX, posY, posZ);
        // A random sideways heading in radians. The horizontal push is 0.02.
        float angle = (float)(Math.random() * 3.1415927410125732D * 2.0D);
        w = -ke.a(angle) * 0.02F;
        x = 0.20000000298023224D;
        y = -ke.b(angle) * 0.02F;
        fuse = 80;
        // The previous position in q, r, s starts equal to the new one; each tick first copies t,
        // u, v there.
        q = posX;
        r = posY;
        s = posZ;
    }

    protected void a()
    {
    }

    protected boolean f_()
    {
        return false;
    }

    public boolean L()
    {
        return !L;
    }

    public void j_()
    {
    	q = t;
        r = u;
        s = v;
        x -= 0.03999999910593033D;
        d(w, x, y);
        w *= 0.9800000190734863D;
        x *= 0.9800000190734863D;
        y *= 0.9800000190734863D;

        // While E is set, the sideways parts shrink to 70% and x flips sign at half size.
        if (E)
        {
            w *= 0.699999988079071D;
            y *= 0.699999988079071D;
            x *= -0.5D;
        }

        // The check reads the fuse before it is decremented, so a fuse of 80 fires on the 81st
        // tick.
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
        	p.a("smoke", t, u + 0.5D, v, 0.0D, 0.0D, 0.0D);
        }
    }
    
    private void explode()
    {
        float power = 20.0F;
        p.a(null, t, u, v, power, true);
    }

    protected void b(bq par1NBTTagCompound)
    {
        // The fuse is stored as a byte and read back unmasked, so values above 127 would load as
        // negative and fire at once.
        par1NBTTagCompound.a("Fuse", (byte)fuse);
    }

    protected void a(bq par1NBTTagCompound)
    {
        fuse = par1NBTTagCompound.c("Fuse");
    }

    public float R()
    {
        return 0.0F;
    }
}
