/*
 * A goblin that rolls its variant once, in the constructor, through getGoblin, and keeps it unless
 * a save restores another. The roll sets the flags, bH, aR and the image aG. Regulars and soldiers
 * also get nk tasks at slots 2 and 3, on top of those the constructor already put there. The flags
 * decide aT, the drops, the item from bD and the explosion in c(). They also gate a(lq, float),
 * where only a bomber spawns GOBLINEntityBomb and turns toward its target.
 */
package yash.goblin;

import unnamed.amq;
import unnamed.bq;
import unnamed.ke;
import unnamed.lq;
import unnamed.mf;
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

public class GOBLINEntityGoblinRand2 extends qj
{
    /**
     * All false by default, so the goblin counts as regular until getGoblin or a load sets one.
     */
    public boolean isBomber = false;
    public boolean isSoldier = false;
    public boolean isRanger = false;
    private int goblinPick;
    
    /**
     * The nk tasks at slots 2 and 3 are built while bH is still 0.3, before getGoblin changes it,
     * and every variant gets them, rangers and bombers included.
     */
    public GOBLINEntityGoblinRand2(final yc world ) {
        super(world);
        a(0.9f, 0.9f);
        bH = 0.3f;
        az().b(true);
        bn.a(0, new mz(this));
        bn.a(1, new mt(this));
        bn.a(2, new nk(this, qx.class, bH, false));
        bn.a(3, new nk(this, qu.class, bH, true));
        bn.a(3, new nk(this, pa.class, bH, true));
        bn.a(4, new nn(this, bH));
        bn.a(5, new nm(this, bH, false));
        bn.a(6, new nw(this, bH));
        bn.a(7, new nh(this, qx.class, 8.0f));
        bn.a(7, new nv(this));
        bo.a(1, new og(this, false));
        bo.a(1, new oh(this, qx.class, 16.0f, 0, true));
        bo.a(2, new oh(this, qu.class, 16.0f, 0, false));
        bo.a(3, new oh(this, qx.class, 16.0f, 0, false));
        // The roll runs at construction, so a loaded goblin rolls first and a(bq) then replaces
        // the flags, bH and aG. The aR value and any nk tasks from this roll stay.
        getGoblin();
    }
    
    @Override
    public boolean T() {
        return false;
    }
    
    protected boolean bj() {
        return false;
    }
    
    /**
     * True for every variant but the bomber.
     */
    protected boolean be() {
        if (!isBomber) {
            return true;
        }
        return false;
    }
    
    @Override
    public void b(final bq nbttagcompound) {
        super.b(nbttagcompound);
        nbttagcompound.a("isBomber", isBomber);
        nbttagcompound.a("isSoldier", isSoldier);
        nbttagcompound.a("isRanger", isRanger);
        nbttagcompound.a("speed", (double)bH);
        nbttagcompound.a("texture", aG);
    }
    
    @Override
    public void a(final bq nbttagcompound) {
        super.a(nbttagcompound);
        // The variant rolled before the save replaces the one the constructor rolled.
        if (nbttagcompound.b("texture")) {
            isBomber = nbttagcompound.n("isBomber");
            isSoldier = nbttagcompound.n("isSoldier");
            isRanger = nbttagcompound.n("isRanger");
            // Stored as a double by b(bq), narrowed back to float here.
            bH = (float)nbttagcompound.h("speed");
            aG = nbttagcompound.i("texture");
        }
    }
    
    protected String aY() {
        return "goblinsounds.goblin";
    }
    
    protected String aZ() {
        return "goblinsounds.goblinhurt";
    }
    
    protected String ba() {
        return "goblinsounds.goblindead";
    }
    
    protected int bb() {
        return up.aF.cj;
    }
    
    /**
     * 0 or 1 GoblinFlesh, then 1 or 2 of up.l for a ranger or up.aF otherwise. A bomber adds 1 to
     * 10 bombs.
     */
    protected void a(final boolean flag, final int i) {
        int count = aa.nextInt(2);
        for (int j = 0; j < count; ++j) {
            b(mod_Goblins.GoblinFlesh.cj, 1);
        }
        count = aa.nextInt(2) + 1;
        for (int k = 0; k < count; ++k) {
            if (isRanger) {
                b(up.l.cj, 1);
            }
            else {
                b(up.aF.cj, 1);
            }
        }
        if (isBomber) {
            count = aa.nextInt(10) + 1;
            for (int k = 0; k < count; ++k) {
                b(mod_Goblins.bomb.cj, 1);
            }
        }
    }
    
    /**
     * Soldier is tested first, then bomber, then ranger, so a save with several flags takes the
     * earliest match.
     */
    public int aT() {
        if (isSoldier) {
            return 17;
        }
        if (isBomber) {
            return 15;
        }
        if (isRanger) {
            return 15;
        }
        if (!isRanger && !isBomber && !isSoldier) {
            return 13;
        }
        return 0;
    }
    
    @Override
    public void c() {
        super.c();
        // Only a bomber with fire above 1 explodes. explode then calls x().
        if (fire > 1 && isBomber) {
            explode();
        }
    }
    
    protected void a(final lq entity, final float distance) {
        // Only bombers act here, and only when the distance is below 10.
        if (isBomber && distance < 10.0f) {
            // dx and dz are used only to turn toward the target. The bomb is built from this
            // entity, not aimed from these values.
            final double dx = entity.t - t;
            final double dz = entity.v - v;
            // A bomb is spawned only while aZ is 0, and aZ is then set to 100. Another bomb has to
            // wait until aZ is back at 0.
            if (aZ == 0) {
                final GOBLINEntityBomb entitybomb = new GOBLINEntityBomb(p, this);
                p.d(entitybomb);
                aZ = 100;
            }
            // The angle of (dx, dz) in degrees, less 90, using float-precision pi. For example,
            // dx=1, dz=0 gives -90, and dx=0, dz=1 gives 0.
            z = (float)(Math.atan2(dz, dx) * 180.0 / 3.1415927410125732) - 90.0f;
            b = true;
        }
    }
    
    public mf func_40124_t() {
        return mf.a;
    }
    
    @Override
    public boolean bs() {
        // Unlike the spawn check that rolls the variant, this one only tests the block at ke.c(t),
        // ke.c(D.b) - 1 and ke.c(v). It returns true on the four amq blocks or the spawner block.
        final int i = ke.c(t);
        final int j = ke.c(D.b) - 1;
        final int k = ke.c(v);
        if (p.a(i, j, k) == amq.x.cm || p.a(i, j, k) == amq.H.cm || p.a(i, j, k) == amq.I.cm || p.a(i, j, k) == amq.y.cm || p.a(i, j, k) == mod_Goblins.MobGSpawner.cm) {
            return true;
        }
        return false;
    }
    
    // Picks the variant: regular (0-6), ranger (7-12), soldier (13-18) or bomber (19)
    private void getGoblin() {
        goblinPick = aa.nextInt(20);
        // Odds are 7/20 regular, 6/20 ranger, 6/20 soldier and 1/20 bomber.
        if (goblinPick >= 0 && goblinPick <= 6) {
            aR = 13;
            bH = 0.32f;
            isSoldier = false;
            isRanger = false;
            isBomber = false;
            // These add to the three nk tasks the constructor put at these slots, this time using
            // the rolled bH of 0.32.
            bn.a(2, new nk(this, qx.class, bH, false));
            bn.a(3, new nk(this, qu.class, bH, true));
            bn.a(3, new nk(this, pa.class, bH, true));
            // Regular, ranger and soldier rolls each pick one of their two images at even odds.
            if (aa.nextInt(2) == 0) {
                aG = "/Goblins/Goblin.png";
            } else {
                aG = "/Goblins/Goblin1.png";
            }
        }
        else if (goblinPick >= 7 && goblinPick <= 12) {
            // A ranger gets no nk tasks here; it keeps only those from the constructor.
            aR = 15;
            bH = 0.29f;
            isSoldier = false;
            isRanger = true;
            isBomber = false;
            if (aa.nextInt(2) == 0) {
                aG = "/Goblins/GoblinRanger.png";
            } else {
                aG = "/Goblins/GoblinRanger1.png";
            }
        }
        else if (goblinPick >= 13 && goblinPick <= 18) {
            aR = 17;
            bH = 0.27f;
            isSoldier = true;
            isRanger = false;
            isBomber = false;
            bn.a(2, new nk(this, qx.class, bH, false));
            bn.a(3, new nk(this, qu.class, bH, true));
            bn.a(3, new nk(this, pa.class, bH, true));
            if (aa.nextInt(2) == 0) {
                aG = "/Goblins/GoblinSoldier.png";
            } else {
                aG = "/Goblins/GoblinSoldier1.png";
            }
        }
        else if (goblinPick == 19) {
            // The bomber is the fastest at 0.7 and has a single image.
            aR = 15;
            bH = 0.7f;
            isSoldier = false;
            isRanger = false;
            isBomber = true;
            aG = "/Goblins/GoblinBomber.png";
        }
    }
    
    /**
     * Blasts with power 2.2 at the entity's own t, u, v and no source entity, then calls x().
     */
    public void explode() {
        createExplosionG(null, t, u, v, 2.2f);
        x();
    }
    
    public GOBLINExplosionG createExplosionG(final lq entity, final double posX, final double posY, final double posZ, final float power) {
        return newExplosionG(entity, posX, posY, posZ, power, false);
    }
    
    /**
     * Runs doExplosionA, then doExplosionB(true), before returning, so the explosion has already
     * happened when the caller gets it.
     */
    public GOBLINExplosionG newExplosionG(final lq entity, final double posX, final double posY, final double posZ, final float power, final boolean flaming) {
        final GOBLINExplosionG explosion = new GOBLINExplosionG(p, entity, posX, posY, posZ, power);
        explosion.isFlaming = flaming;
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        return explosion;
    }
    
    @Override
    public ur bD() {
        if (isSoldier) {
            return new ur(up.v, 1);
        }
        if (isRanger) {
            return new ur(up.k, 1);
        }
        if (isBomber) {
            return new ur(mod_Goblins.bomb, 1);
        }
        return new ur(up.u, 1);
    }
}
