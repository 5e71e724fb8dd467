/*
 * Defines a creature whose constructor sets its texture, size and speed value bH. It also
 * registers task objects by priority in bn and bo, several of them aimed at the qx and qu classes.
 * Each tick j_ resets bH to 0.65, or to 0 when p.I is false and p.s is 0. The a(lq, float) method
 * leaps at a target between 2 and 6 away, or calls m(target) when the target is close. Incoming
 * damage records the attacker in a_ unless it is n or o.
 */
package yash.goblin;

import unnamed.ke;
import unnamed.lh;
import unnamed.lq;
import unnamed.mz;
import unnamed.nh;
import unnamed.nk;
import unnamed.nn;
import unnamed.nv;
import unnamed.nw;
import unnamed.og;
import unnamed.oh;
import unnamed.qj;
import unnamed.qu;
import unnamed.qx;
import unnamed.yc;

public class GOBLINEntityDirewolf extends qj
{
    public GOBLINEntityDirewolf(yc world)
    {
        super(world);
        aG = "/Goblins/Direwolf.png";
        a(0.8F, 0.8F);
        bH = 1.1F;
        az().b(true);
        // Lower priority numbers are registered first. Priority 7 holds two tasks, and bo holds
        // separate priority-2 entries for qx and qu.
        bn.a(0, new mz(this));
        bn.a(2, new nk(this, qx.class, this.bH, false));
        bn.a(3, new nk(this, qu.class, this.bH, true));
        bn.a(4, new nn(this, this.bH));
        bn.a(6, new nw(this, this.bH));
        bn.a(7, new nh(this, qx.class, 8.0F));
        bn.a(7, new nv(this));
        bo.a(1, new og(this, false));
        bo.a(2, new oh(this, qx.class, 16.0F, 0, true));
        bo.a(2, new oh(this, qu.class, 16.0F, 0, false));
    }

    public int c(lq target){
        return 4;
    }

    protected boolean bj(){
        return false;
    }

    public int aT(){
        return 16;
    }

    public void j_(){
        super.j_();

        // Overrides whatever bH the constructor set, so the 1.1 there only lasts until the first
        // tick.
        if (!this.p.I && this.p.s == 0)
        {
            this.bH = 0.0F;
        }
        else
        {
            this.bH = 0.65F;
        }
    }

    protected void a(lq target, float distance){
        if (!this.p.I && p.s != 0)
        {
            // Leaps happen only at distances strictly between 2 and 6, on one aa.nextInt(10) roll
            // in ten, and only while E is true.
            if (distance > 2.0F && distance < 6.0F && aa.nextInt(10) == 0){
                if (this.E){
                    // Leap towards the target
                    double dx = target.t - this.t;
                    double dz = target.v - this.v;
                    float horizontal = ke.a(dx * dx + dz * dz);
                    
                    // The horizontal unit direction times 0.4, plus a fifth of the current step,
                    // with a fixed 0.2 upward. For example, a target straight along x with w at 0
                    // gives w = 0.4.
                    this.w = dx / horizontal * 0.5D * 0.800000011920929D + this.w * 0.20000000298023224D;
                    this.y = dz / horizontal * 0.5D * 0.800000011920929D + this.y * 0.20000000298023224D;
                    this.x = 0.20000000596046447D;
                }
            }else{
                // Within 1.5, the boxes must also overlap vertically before aZ is set to 20 and
                // m(target) is called.
                if(distance < 1.5f && target.D.e > this.D.b && target.D.b < this.D.e){
                    this.aZ = 20;
                    this.m(target);
                }
            }
        }
    }

    public boolean bs(){
        return true;
    }

    public float getTailRotation(){
        return 0.6283185F;
    }

    public boolean T(){
        // Returns false whenever n is set, without consulting super.
        if (n != null) {return false;}
        return super.T();
    }

    public boolean a(lh damagesource, int amount){
        lq entity = damagesource.g();

        if (super.a(damagesource, amount)){
            // When the damage came from n or o, a_ is cleared and false is returned, even though
            // super.a accepted the damage.
            if (this.n != entity && this.o != entity)
            {
                // a_ is set only for a source other than itself, and only while p.s is above 0.
                if (entity != this && this.p.s > 0)
                {
                	a_ = entity;
                }
                return true;
            }
            else{
                a_ = null;
                return false;
            }
        }else{
            return false;
        }
    }

    protected String aY(){
        return "mob.wolf.growl";
    }

    protected String aZ(){
        return "mob.wolf.hurt";
    }

    protected String ba(){
        return "mob.wolf.death";
    }

    protected int bb(){
        return -1;
    }
}
