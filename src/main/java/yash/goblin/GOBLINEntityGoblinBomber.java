/*
 * Defines a qj subclass that, while an entity passed to a(lq, float) is closer than 10, turns
 * toward it and spawns a GOBLINEntityBomb whenever aZ is 0. Once fire exceeds 1, c counts fuse up
 * toward zero and then calls explode. explode runs a GOBLINExplosionG of power 2.2 in two phases
 * and then calls x().
 */
package yash.goblin;

import unnamed.amq;
import unnamed.bq;
import unnamed.ke;
import unnamed.lq;
import unnamed.qj;
import unnamed.ur;
import unnamed.yc;

public class GOBLINEntityGoblinBomber extends qj
{
    public GOBLINEntityGoblinBomber(yc world)
    {
        super(world);
	aG = "/Goblins/GoblinBomber.png";
	a(0.9F, 0.9F);
        fire = 0;
	bH = 0.7F;
	fuse = 1;
    }
    
	public int c(lq entity)
    {
	return 3;
    }
	public boolean T()
    {
        return false;
    }
    protected boolean be()
    {
        return false;
    }
	public int aT()
    {
        return 15;
    }
	
	public float e()
    {
        return O * 0.06F;
    }
	protected boolean bj()
    {
        return false;
    }
    
    
	//BOMBER
    public int fuse;
    
	/**
	 * fuse advances only on calls where fire is above 1, so it keeps its count while fire is 1 or
	 * less and continues from there later.
	 */
	public void c()
    {
	    super.c();
        if(fire > 1)
        {
	    // fire is the ticks left burning. A fuse of 1 means unlit. The first call sets it to -50
	    // and the increment brings it to -49, so the explosion comes on the 50th burning call.
	    if(fuse == 1) fuse = -50;
        fuse++;
	    if(fuse == 0)
            {
            explode();
	    } 
        }
    }
	
    protected void a(lq entity, float distance)
    {
        if(distance < 10F)
        {
            double dx = entity.t - t;
            double dz = entity.v - v;
            if(aZ == 0)
            {
                // A bomb is spawned only when aZ is 0, and aZ is then set to 100.
                GOBLINEntityBomb entitybomb = new GOBLINEntityBomb(p, this);
                p.d(entitybomb);
                aZ = 100;
            }
            // Yaw in degrees from the offset, minus 90; an entity straight along +v, with dx 0 and
            // dz 1, gives 90 - 90 = 0.
            z = (float)((Math.atan2(dz, dx) * 180D) / 3.1415927410125732D) - 90F;
            b = true;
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

	public int bv()
    {
        return 10;
    }
    
	protected void a(boolean flag, int i)
    {
        int count = aa.nextInt(2);
        for(int j = 0; j < count; j++)
        {
	    b(mod_Goblins.GoblinFlesh.cj, 1);
        }

        // Drops zero or one GoblinFlesh and from 1 to 10 bombs.
        count = aa.nextInt(10) + 1;
        for(int k = 0; k < count; k++)
        {
            b(mod_Goblins.bomb.cj, 1);
        }
    }
    
	public boolean bs()
    {
	// The cell checked is at ke.c of t and v and one below ke.c of D.b, and true is returned only
	// when its id matches one of the five listed.
	int i = ke.c(t);
        int j = ke.c(D.b) - 1;
        int k = ke.c(v);
	if(p.a(i, j, k) == amq.x.cm
            || p.a(i, j, k) == amq.H.cm
            || p.a(i, j, k) == amq.I.cm
            || p.a(i, j, k) == amq.y.cm
            || p.a(i, j, k) == mod_Goblins.MobGSpawner.cm) 
        {
		return true;
	}
	return false;
    }
	
	//ITEM
	public ur bD()
    {
		return defaultHeldItem;
    }
	
    private static final ur defaultHeldItem = new ur(mod_Goblins.bomb, 1);
    
    
    //EXPLOSION
    public void explode()
    {
    createExplosionG(null, t, u, v, 2.2F );
	x();
    }
	
	public GOBLINExplosionG createExplosionG(lq entity, double posX, double posY, double posZ, float power)
    {
        return newExplosionG(entity, posX, posY, posZ, power, false);
    }
	public GOBLINExplosionG newExplosionG(lq entity, double posX, double posY, double posZ, float power, boolean flaming)
    {
        // isFlaming is set before doExplosionA, and doExplosionA runs before doExplosionB(true);
        // createExplosionG always passes false.
        GOBLINExplosionG explosion = new GOBLINExplosionG(p, entity, posX, posY, posZ, power);
        explosion.isFlaming = flaming;
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        return explosion;
    }

}
