/*
 * A goblin with fixed ranger stats: aT 15, c returns 3, bv 10 and bH 0.29. It has an nx task at
 * slot 4 built with bH, 60 and 10.0. d(md) spawns a qz arrow at a target with a bow sound. One of
 * two ranger images is picked at even odds during construction. It drops flesh and up.l, and its
 * save methods only call the parent.
 */
package yash.goblin;

import unnamed.amq;
import unnamed.bq;
import unnamed.ke;
import unnamed.lq;
import unnamed.md;
import unnamed.mt;
import unnamed.mz;
import unnamed.nh;
import unnamed.nm;
import unnamed.nn;
import unnamed.nv;
import unnamed.nx;
import unnamed.og;
import unnamed.oh;
import unnamed.pa;
import unnamed.qj;
import unnamed.ql;
import unnamed.qu;
import unnamed.qx;
import unnamed.qz;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class GOBLINEntityGoblinRanger extends qj implements ql
{
    /**
     * aG is set to GoblinRanger.png and then replaced at once by getGoblinTexture. No nk melee
     * task is added, and slot 4 holds both nn and nx.
     */
    public GOBLINEntityGoblinRanger(final yc world ) {
        super(world);
        aG = "/Goblins/GoblinRanger.png";
        a(0.9f, 0.8f);
        bH = 0.29f;
        getGoblinTexture();
        az().b(true);
        bn.a(0, new mz(this));
        bn.a(1, new mt(this));
        bn.a(4, new nn(this, bH));
        bn.a(5, new nm(this, bH, false));
        bn.a(7, new nh(this, qx.class, 8.0f));
        bn.a(7, new nv(this));
        bo.a(1, new og(this, false));
        bo.a(2, new oh(this, qx.class, 16.0f, 0, true));
        bo.a(2, new oh(this, qu.class, 16.0f, 0, false));
        bo.a(2, new oh(this, pa.class, 16.0f, 0, false));
        bn.a(4, new nx(this, bH, 60, 10.0f));
    }
    
    public void d(final md target) {
        // The arrow is built from this entity toward the target with 1.6 and 12.0.
        final qz arrow = new qz(p, this, target, 1.6f, 12.0f);
        // The pitch is 1 / (r * 0.4 + 0.8) with r in [0, 1). That runs from 1.25 at r = 0 down to
        // just above 0.83 as r nears 1.
        a("random.bow", 1.0f, 1.0f / (aB().nextFloat() * 0.4f + 0.8f));
        p.d(arrow);
    }
    
    public int c(final lq entity) {
        return 3;
    }
    
    @Override
    public boolean T() {
        return false;
    }
    
    protected boolean bj() {
        return false;
    }
    
    protected boolean be() {
        return true;
    }
    
    public int aT() {
        return 15;
    }
    
    @Override
    public float e() {
        return O;
    }
    
    private void getGoblinTexture() {
        if (aa.nextInt(2) == 0) {
            aG = "/Goblins/GoblinRanger1.png";
        }
        else {
            aG = "/Goblins/GoblinRanger.png";
        }
    }
    
    @Override
    public void b(final bq nbttagcompound) {
        super.b(nbttagcompound);
    }
    
    @Override
    public void a(final bq nbttagcompound) {
        super.a(nbttagcompound);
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
    
    protected float aX() {
        return 0.4f;
    }
    
    protected int bb() {
        return up.l.cj;
    }
    
    public int bv() {
        return 10;
    }
    
    /**
     * 0 or 1 GoblinFlesh plus 1 or 2 of up.l, so 1 to 3 items.
     */
    protected void a(final boolean flag, final int i) {
        int count = aa.nextInt(2);
        for (int j = 0; j < count; ++j) {
            b(mod_Goblins.GoblinFlesh.cj, 1);
        }
        count = aa.nextInt(2) + 1;
        for (int k = 0; k < count; ++k) {
            b(up.l.cj, 1);
        }
    }
    
    @Override
    public boolean bs() {
        // True only when the block at ke.c(t), ke.c(D.b) - 1, ke.c(v) is one of the four amq
        // blocks or the spawner block.
        final int i = ke.c(t);
        final int j = ke.c(D.b) - 1;
        final int k = ke.c(v);
        if (p.a(i, j, k) == amq.x.cm || p.a(i, j, k) == amq.H.cm || p.a(i, j, k) == amq.I.cm || p.a(i, j, k) == amq.y.cm || p.a(i, j, k) == mod_Goblins.MobGSpawner.cm) {
            return true;
        }
        return false;
    }
    
    @Override
    public ur bD() {
        return defaultHeldItem;
    }
    
    private static final ur defaultHeldItem;
    
    static {
        defaultHeldItem = new ur(up.k, 1);
    }
}
