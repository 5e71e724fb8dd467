// The host's part and no more: loads the mod, builds a flat world, spawns the named entities and ticks it.

import java.util.ArrayList;
import java.util.List;

import unnamed.LivingRenderer;
import unnamed.ModLoader;
import unnamed.lq;
import unnamed.md;
import unnamed.qj;
import unnamed.qx;
import unnamed.yc;
import yash.goblin.mod_Goblins;

public class GoblinsExample
{
    public static void main(String[] args) throws Exception
    {
        // Any all-digit argument replaces the tick count of 200, and the last such argument wins.
        // Every other argument is an entity name, so "Goblin 50 Bomb" runs 50 ticks with a Goblin
        // and a Bomb. A digit string beyond the int range makes parseInt throw
        // NumberFormatException.
        int ticks = 200;
        List<String> names = new ArrayList<>();
        for (String arg : args)
        {
            if (arg.matches("\\d+")) ticks = Integer.parseInt(arg);
            else names.add(arg);
        }
        ModLoader loader = new ModLoader();
        loader.load(new mod_Goblins());
        System.out.println("loaded mod_Goblins: " + loader.entities.keySet());

        yc world = yc.flat(24);
        world.log = System.out;
        int ground = world.f(0, 0);
        qx player = new qx(world);
        player.b(0.5, ground, 0.5);
        world.d(player);

        List<md> living = new ArrayList<>();
        List<lq> others = new ArrayList<>();
        for (String name : names)
        {
            lq entity = loader.create(name, world);
            if (entity instanceof md mob)
            {
                // Reading living.size() before the add gives each md its own z: the first gets
                // player.v, the next player.v + 1, and so on.
                mob.b(player.t + 3, ground, player.v + living.size());
                living.add(mob);
            }
            else
            {
                entity.b(player.t, player.u + 1.5, player.v + 1);
                others.add(entity);
            }
            world.d(entity);
        }
        for (md mob : living)
        {
            if (mob instanceof qj goblin) System.out.println(mob + " spawn check bs(): " + goblin.bs());
            // A class with no entry in renderers gets the "has no renderer" line instead of a
            // render call.
            LivingRenderer renderer = loader.renderers.get(mob.getClass());
            System.out.println(mob + (renderer == null ? " has no renderer" : " renders with " + renderer.render(mob)));
        }
        for (lq entity : others)
        {
            // Toward the first living entity named, or down at the ground three blocks ahead.
            double tx = player.t + 3, ty = ground, tz = player.v;
            if (!living.isEmpty())
            {
                md target = living.get(0);
                tx = target.t;
                // The aim height is the mean of target.D.b and target.D.e. With no md named, the
                // default point 3 along t at ground level is kept.
                ty = (target.D.b + target.D.e) / 2;
                tz = target.v;
            }
            // The offset is scaled to length 1.5 before h is called: a target 3 ahead on t and
            // level gives (1.5, 0, 0). An entity exactly on its target gives length 0 and NaN
            // components.
            double dx = tx - entity.t, dy = ty - entity.u, dz = tz - entity.v;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            entity.h(dx / length * 1.5, dy / length * 1.5, dz / length * 1.5);
        }

        for (int i = 0; i < ticks; i++)
        {
            world.tick();
        }
        for (md mob : living)
        {
            // The cap of 100 ends the loop even if L never turns true.
            for (int blow = 0; blow < 100 && !mob.L; blow++)
            {
                player.m(mob);
            }
        }
        System.out.println("player health " + player.aR + ", blocks changed " + world.changes);
    }
}
