/*
 * A goblin with fixed soldier stats: aT 17, c returns 3 and bH 0.65. No AI tasks are added here.
 * In a(lq, float) it leaps at a target 1.5 to 2.5 away while E is true. Otherwise it strikes with
 * m(entity) under 2.0, when aZ is at most 0 and the two D ranges overlap. One of two soldier
 * images is picked at construction. It drops flesh and up.aF, and spawns only on the four amq
 * blocks or the spawner.
 */
package yash.goblin;

import unnamed.amq;
import unnamed.bq;
import unnamed.ke;
import unnamed.lq;
import unnamed.qj;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class GOBLINEntityGoblinSoldier extends qj
{
    public GOBLINEntityGoblinSoldier(final yc world ) {
        super(world);
        aG = "/Goblins/GoblinSoldier.png";
        a(0.9f, 0.8f);
        bH = 0.65f;
        // Replaces the GoblinSoldier.png just set with either image at even odds.
        getGoblinTexture();
    }
    
    @Override
    public boolean T() {
        return false;
    }
    
    public int c(final lq entity) {
        return 3;
    }
    
    protected boolean bj() {
        return false;
    }
    
    public int aT() {
        return 17;
    }
    
    protected boolean be() {
        return false;
    }
    
    private void getGoblinTexture() {
        if (aa.nextInt(2) == 0) {
            aG = "/Goblins/GoblinSoldier1.png";
        }
        else {
            aG = "/Goblins/GoblinSoldier.png";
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
        return 268;
    }
    
    /**
     * 0 or 1 GoblinFlesh plus 1 or 2 up.aF, so 1 to 3 items.
     */
    protected void a(final boolean flag, final int i) {
        int count = aa.nextInt(2);
        for (int j = 0; j < count; ++j) {
            b(mod_Goblins.GoblinFlesh.cj, 1);
        }
        count = aa.nextInt(2) + 1;
        for (int k = 0; k < count; ++k) {
            b(up.aF.cj, 1);
        }
    }
    
    protected void a(final lq entity, final float distance) {
        // Leap at targets a short distance away, strike when close enough
        if (E && distance >= 1.5 && distance < 2.5) {
            final double dx = entity.t - t;
            final double dz = entity.v - v;
            final float horizontal = ke.a(dx * dx + dz * dz);
            // Each horizontal component becomes the direction divided by horizontal, times about
            // 0.3, plus about 0.4 of its old value. x is then set to about 0.3 and S to -25.
            w = dx / horizontal * 0.3 * 1.000000011920929 + w * 0.40000000298023225;
            y = dz / horizontal * 0.3 * 1.000000011920929 + y * 0.40000000298023225;
            x = 0.3000000150804645;
            S = -25.0f;
        }
        else if (aZ <= 0 && distance < 2.0f && entity.D.e > D.b && entity.D.b < D.e) {
            aZ = 20;
            m(entity);
        }
    }
    
    @Override
    public boolean bs() {
        // Reads the block at ke.c(t), ke.c(D.b) - 1, ke.c(v) and allows only the four amq blocks
        // or the spawner block.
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
        defaultHeldItem = new ur(up.v, 1);
    }
}
