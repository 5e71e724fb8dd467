/*
 * A goblin whose variant (regular, ranger, soldier or bomber) is rolled by getGoblin, which bs()
 * calls before it tests the block underneath. The roll sets the flags, bH, aR and the image path
 * aG. For regulars and soldiers it also adds nk tasks at slots 2 and 3 for qx, qu and pa. The
 * flags then decide aT, the drops, the item from bD, and whether c() calls explode. b(bq) saves
 * the flags, bH and aG, and a(bq) restores them.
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

public class GOBLINEntityGoblinRand extends qj
{
    /**
     * Variant flags. getGoblin sets at most one of them; all three false is the regular goblin.
     */
    public boolean isBomber;
    public boolean isSoldier;
    public boolean isRanger;
    /**
     * Last result of aa.nextInt(20), so always 0 to 19.
     */
    private int goblinPick;
    
    /**
     * Gives defaults (Goblin.png, bH 0.3, fire 0) and the tasks every variant shares. The nk
     * attack tasks at slots 2 and 3 are left to getGoblin or to a(bq), so they are added only once
     * a variant is known.
     */
    public GOBLINEntityGoblinRand(final yc world ) {
        super(world);
        aG = "/Goblins/Goblin.png";
        a(0.9f, 0.9f);
        fire = 0;
        bH = 0.3f;
        az().b(true);
        bn.a(0, new mz(this));
        bn.a(1, new mt(this));
        bn.a(4, new nn(this, bH));
        bn.a(5, new nm(this, bH, false));
        bn.a(6, new nw(this, bH));
        bn.a(7, new nh(this, qx.class, 8.0f));
        bn.a(7, new nv(this));
        bo.a(1, new og(this, false));
        bo.a(2, new oh(this, qx.class, 16.0f, 0, true));
        bo.a(2, new oh(this, qu.class, 16.0f, 0, false));
        bo.a(2, new oh(this, pa.class, 16.0f, 0, false));
    }
    
    public int c(final lq entity) {
        return 2;
    }
    
    @Override
    public boolean T() {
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
        // bH is written as a double and narrowed back to float in a(bq).
        nbttagcompound.a("speed", (double)bH);
        nbttagcompound.a("texture", aG);
    }
    
    @Override
    public void a(final bq nbttagcompound) {
        super.a(nbttagcompound);
        // The rolled variant comes back, with the attack tasks getGoblin gives regulars and soldiers.
        if (nbttagcompound.b("texture")) {
            isBomber = nbttagcompound.n("isBomber");
            isSoldier = nbttagcompound.n("isSoldier");
            isRanger = nbttagcompound.n("isRanger");
            bH = (float)nbttagcompound.h("speed");
            aG = nbttagcompound.i("texture");
            if (!isBomber && !isRanger) {
                bn.a(2, new nk(this, qx.class, bH, false));
                bn.a(3, new nk(this, qu.class, bH, true));
                bn.a(3, new nk(this, pa.class, bH, true));
            }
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
     * Drops 0 or 1 GoblinFlesh, then 1 or 2 of up.l for a ranger or up.aF otherwise. A bomber adds
     * 1 to 10 bombs, so at most 1 + 2 + 10 = 13 items.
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
     * Soldier is tested first, then bomber, then ranger. If a save held several flags, the earlier
     * test wins. The values match what getGoblin puts in aR.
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
        // Only a bomber reacts, and only once fire exceeds 1. explode also calls x() after the
        // blast.
        if (fire > 1 && isBomber) {
            explode();
        }
    }
    
    public mf func_40124_t() {
        return mf.a;
    }
    
    @Override
    public boolean bs() {
        // The roll comes before the block test, so the variant is set even when this returns
        // false. Each call rolls again and replaces the previous variant.
        getGoblin();
        final int i = ke.c(t);
        // Tests the block at ke.c(t), ke.c(D.b) - 1 and ke.c(v). For example, if ke.c(D.b) is 64,
        // the block at 63 is read.
        final int j = ke.c(D.b) - 1;
        final int k = ke.c(v);
        if (p.a(i, j, k) == mod_Goblins.MobGSpawner.cm) {
            return true;
        }
        if (p.a(i, j, k) == amq.x.cm || p.a(i, j, k) == amq.H.cm || p.a(i, j, k) == amq.I.cm || p.a(i, j, k) == amq.y.cm) {
            return true;
        }
        return false;
    }
    
    // Picks the variant: regular (0-6), ranger (7-12), soldier (13-18) or bomber (19)
    private void getGoblin() {
        goblinPick = aa.nextInt(20);
        // The ranges give odds of 7/20 regular, 6/20 ranger, 6/20 soldier and 1/20 bomber.
        if (goblinPick >= 0 && goblinPick <= 6) {
            aR = 13;
            bH = 0.32f;
            isSoldier = false;
            isRanger = false;
            isBomber = false;
            // Same slots and targets as a(bq) adds on load, so a reloaded regular or soldier ends
            // up with the same attack tasks.
            bn.a(2, new nk(this, qx.class, bH, false));
            bn.a(3, new nk(this, qu.class, bH, true));
            bn.a(3, new nk(this, pa.class, bH, true));
            if (aa.nextInt(2) == 0) {
                aG = "/Goblins/Goblin1.png";
            }
            else {
                aG = "/Goblins/Goblin.png";
            }
        }
        // These are separate ifs, not else-if, but the ranges do not overlap, so only one block
        // runs per roll.
        if (goblinPick >= 7 && goblinPick <= 12) {
            aR = 15;
            bH = 0.29f;
            isSoldier = false;
            isRanger = true;
            isBomber = false;
            if (aa.nextInt(2) == 0) {
                aG = "/Goblins/GoblinRanger1.png";
            }
            else {
                aG = "/Goblins/GoblinRanger.png";
            }
        }
        if (goblinPick >= 13 && goblinPick <= 18) {
            aR = 17;
            bH = 0.27f;
            isSoldier = true;
            isRanger = false;
            isBomber = false;
            bn.a(2, new nk(this, qx.class, bH, false));
            bn.a(3, new nk(this, qu.class, bH, true));
            bn.a(3, new nk(this, pa.class, bH, true));
            if (aa.nextInt(2) == 0) {
                aG = "/Goblins/GoblinSoldier1.png";
            }
            else {
                aG = "/Goblins/GoblinSoldier.png";
            }
        }
        if (goblinPick == 19) {
            aR = 15;
            // The bomber is the fastest at 0.7, against 0.32 for regulars, 0.29 for rangers and
            // 0.27 for soldiers. It gets no nk tasks.
            bH = 0.7f;
            isSoldier = false;
            isRanger = false;
            isBomber = true;
            aG = "/Goblins/GoblinBomber.png";
        }
    }
    
    /**
     * Blasts at the entity's own t, u, v with power 2.2 and no source entity, then calls x().
     */
    public void explode() {
        createExplosionG(null, t, u, v, 2.2f);
        x();
    }
    
    public GOBLINExplosionG createExplosionG(final lq entity, final double posX, final double posY, final double posZ, final float power) {
        return newExplosionG(entity, posX, posY, posZ, power, false);
    }
    
    /**
     * Builds the explosion in p and runs doExplosionA, then doExplosionB(true), before returning
     * it, so the caller gets an explosion that has already run.
     */
    public GOBLINExplosionG newExplosionG(final lq entity, final double posX, final double posY, final double posZ, final float power, final boolean flaming) {
        final GOBLINExplosionG explosion = new GOBLINExplosionG(p, entity, posX, posY, posZ, power);
        explosion.isFlaming = flaming;
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        return explosion;
    }
    
    /**
     * Same priority order as aT, with up.u for the regular. A new ur is built on every call.
     */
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
