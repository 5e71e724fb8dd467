/*
 * A fast goblin (bH 0.9) with melee nk tasks against qx and qu. Each j_ call while o is null, it
 * mounts a GOBLINEntityDirewolf within 1.5 whose n is null. While o is set, it copies o.z into its
 * own z. T() and W() change while o is set. a(lh, int) clears a_ when the hit comes from n or o.
 * bs() always returns true.
 */
package yash.goblin;

import unnamed.bq;
import unnamed.lh;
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
import unnamed.qj;
import unnamed.qu;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class GOBLINEntityGoblinRider extends qj
{
    public GOBLINEntityGoblinRider(final yc world ) {
        super(world);
        aG = "/Goblins/GoblinRider.png";
        a(0.9f, 0.8f);
        bH = 0.9f;
        az().b(true);
        bn.a(0, new mz(this));
        bn.a(1, new mt(this));
        bn.a(2, new nk(this, qx.class, bH, false));
        bn.a(3, new nk(this, qu.class, bH, true));
        bn.a(4, new nn(this, bH));
        bn.a(5, new nm(this, bH, false));
        bn.a(6, new nw(this, bH));
        bn.a(7, new nh(this, qx.class, 8.0f));
        bn.a(7, new nv(this));
        bo.a(1, new og(this, false));
        bo.a(2, new oh(this, qx.class, 16.0f, 0, true));
        bo.a(2, new oh(this, qu.class, 16.0f, 0, false));
    }
    
    public int c(final lq entity) {
        return 2;
    }
    
    public int aT() {
        return 15;
    }
    
    @Override
    public void j_() {
        super.j_();
        // Scans every entity in p.e. The outer test passes a direwolf or anything with a null n,
        // and the inner test keeps only direwolves with a null n. If several are within 1.5,
        // a(entity) runs for each of them in list order.
        if (o == null) {
            // Mount a nearby riderless direwolf
            for (int i = 0; i < p.e.size(); ++i) {
                final lq entity = (lq)p.e.get(i);
                if (entity instanceof GOBLINEntityDirewolf || entity.n == null) {
                    if (entity instanceof GOBLINEntityDirewolf && entity.n == null) {
                        final double distance = entity.f(t, u, v);
                        if (distance < 1.5 && entity.n == null) {
                            a(entity);
                        }
                    }
                }
            }
        }
        else {
            // While mounted, z follows o.z on every j_ call.
            z = o.z;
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
        return up.aF.cj;
    }
    
    /**
     * 0 or 1 GoblinFlesh and 0 or 1 up.aF, so 0 to 2 items. This second roll has no + 1, unlike
     * the other goblins.
     */
    protected void a(final boolean flag, final int i) {
        int count = aa.nextInt(2);
        for (int j = 0; j < count; ++j) {
            b(mod_Goblins.GoblinFlesh.cj, 1);
        }
        count = aa.nextInt(2);
        for (int k = 0; k < count; ++k) {
            b(up.aF.cj, 1);
        }
    }
    
    @Override
    public boolean T() {
        // Always false while o is set; otherwise the parent decides.
        if (o != null) {
            return false;
        }
        return super.T();
    }
    
    @Override
    public boolean a(final lh damagesource, final int i) {
        final lq entity = damagesource.g();
        // Only matters when super accepts the damage. A source other than n and o becomes a_ when
        // it is not this and p.s > 0, and the method returns true. A source equal to n or o clears
        // a_ and returns false, even though super took the damage.
        if (super.a(damagesource, i)) {
            if (n != entity && o != entity) {
                if (entity != this && p.s > 0) {
                    a_ = entity;
                }
                return true;
            }
            a_ = null;
            return false;
        }
        else {
            return false;
        }
    }
    
    @Override
    public double W() {
        if (o instanceof GOBLINEntityDirewolf) {
            // 0.08 lower while on a direwolf; for example, M = 0.5 gives 0.42.
            return M - 0.08f;
        }
        return M;
    }
    
    public int bv() {
        return 20;
    }
    
    public void V() {
        // Places n at this entity's t and v, at height u + X() + n.W(). n is read without a null
        // test, so it must be set before this is called.
        n.b(t, u + X() + n.W(), v);
    }
    
    @Override
    public boolean bs() {
        return true;
    }
    
    @Override
    public ur bD() {
        return defaultHeldItem;
    }
    
    private static final ur defaultHeldItem;
    
    static {
        defaultHeldItem = new ur(up.v, 1);
    }
}
