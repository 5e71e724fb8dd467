/*
 * Sets up a qj subclass in its constructor with a randomly chosen texture path, a fixed bH of 0.32
 * and numbered entries added to bn and bo, several of which receive bH. The other members return
 * constants, sound names and random drops.
 */
package yash.goblin;

import unnamed.bq;
import unnamed.lq;
import unnamed.mt;
import unnamed.mz;
import unnamed.nh;
import unnamed.nk;
import unnamed.nm;
import unnamed.nn;
import unnamed.nv;
import unnamed.nw;
import unnamed.og;
import unnamed.oh;
import unnamed.pa;
import unnamed.qj;
import unnamed.qu;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class GOBLINEntityGoblin extends qj
{
    public GOBLINEntityGoblin(yc world)
    {
        super(world);
	aG = "/Goblins/Goblin.png";
	a(0.9F, 0.8F);
        bH = 0.32F;
        // getGoblinTexture always overwrites the aG set above, picking either path with even odds
        // from aa.nextInt(2).
        getGoblinTexture();
        az().b(true);
        bn.a(0, new mz(this));
        bn.a(1, new mt(this));
        bn.a(2, new nk(this, qx.class, bH, false));
        // Two bn entries share number 3, as do two at number 7 below, and bo receives two entries
        // at number 1.
        bn.a(3, new nk(this, qu.class, bH, true));
        bn.a(3, new nk(this, pa.class, bH, true));
        bn.a(4, new nn(this, bH));
        bn.a(5, new nm(this, bH, false));
        bn.a(6, new nw(this, bH));
        bn.a(7, new nh(this, qx.class, 8F));
        bn.a(7, new nv(this));
        bo.a(1, new og(this, false));
        bo.a(1, new oh(this, qx.class, 16F, 0, true));
        bo.a(2, new oh(this, qu.class, 16F, 0, false));
        bo.a(3, new oh(this, qx.class, 16F, 0, false));
    }
    
    
    public int c(lq entity)
    {
	return 2;
    }
	public boolean T()
    {
        return false;
    }
    protected boolean be()
    {
        return true;
    }
	public int aT()
    {
        return 13;
    }
	
	protected boolean bj()
    {
        return false;
    }
    
    private void getGoblinTexture()
    {
        if(aa.nextInt(2) == 0)
        {
            aG = "/Goblins/Goblin1.png";
        } else
        {
            aG = "/Goblins/Goblin.png";
        }
    }
    
    public void b(bq nbttagcompound)
    {
        super.b(nbttagcompound);
    }
    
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

    protected void a(boolean flag, int i)
    {
        // Each loop runs zero times or once, so a call drops at most one GoblinFlesh and at most
        // one up.aF item.
        int count = aa.nextInt(2);
        for(int j = 0; j < count; j++)
        {
	    b(mod_Goblins.GoblinFlesh.cj, 1);
        }

        count = aa.nextInt(2);
        for(int k = 0; k < count; k++)
        {
            b(up.aF.cj, 1);
        }
    }
    public int bv()
    {
        return 20;
    }
	public boolean bs()
    {
		return true;
    }
	
	//ITEM
	public ur bD()
    {
		return defaultHeldItem;
    }
	
    /**
     * One static ur instance is created for the class and returned by bD for every goblin.
     */
    private static final ur defaultHeldItem = new ur(up.u, 1);
	
}
