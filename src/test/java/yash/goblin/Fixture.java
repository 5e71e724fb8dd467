package yash.goblin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.ItemEntity;
import unnamed.ModLoader;
import unnamed.lq;
import unnamed.qx;
import unnamed.yc;

/** The mod loaded by the loader stand-in, a flat world and a player, joined as the example joins them. */
final class Fixture
{
    final ModLoader loader = new ModLoader();
    final yc world = yc.flat(12);
    final int ground = world.f(0, 0);
    final qx player = new qx(world);
    /** What the world prints. */
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    Fixture()
    {
        // The log is redirected before the mod loads or anything is added, so printed holds every
        // line from then on.
        world.log = new PrintStream(printed);
        loader.load(new mod_Goblins());
        player.b(0.5, ground, 0.5);
        world.d(player);
    }

    /** Creates a registered entity by name and places it at an offset from the player. */
    @SuppressWarnings("unchecked")
    <T extends lq> T spawn(String name, double dx, double dy, double dz) throws ReflectiveOperationException
    {
        // The cast is unchecked, so a name that creates some other type fails only where the
        // caller uses the result as T.
        T entity = (T)loader.create(name, world);
        // Offsets are added to player.t and player.v but to ground rather than player.u, so dy 0
        // stands on the ground.
        entity.b(player.t + dx, ground + dy, player.v + dz);
        world.d(entity);
        return entity;
    }

    /** Creates a registered entity 1.5 above the ground beside the player and sends it at 1.5 toward a point. */
    <T extends lq> T shoot(String name, double dz, double x, double y, double z) throws ReflectiveOperationException
    {
        T entity = spawn(name, 0, 1.5, dz);
        double dx = x - entity.t, dy = y - entity.u, dzz = z - entity.v;
        double length = Math.sqrt(dx * dx + dy * dy + dzz * dzz);
        entity.h(dx / length * 1.5, dy / length * 1.5, dzz / length * 1.5);
        return entity;
    }

    void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    <T> List<T> all(Class<T> type)
    {
        // isInstance also matches subclasses, so a query for a base type counts them.
        return ((List<?>)world.e).stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    int printedCount(String event)
    {
        // A limit of −1 keeps trailing empty strings, so an event at the very end still counts.
        // The event is a regular expression, so any metacharacters in it change what matches.
        return printed.toString().split(event, -1).length - 1;
    }

    /** How many of an item lie dropped in the world. */
    int dropped(int itemId)
    {
        // Stack counts are summed, not entities, so a single stack of three counts as 3.
        return all(ItemEntity.class).stream().filter(i -> i.stack.item.cj == itemId).mapToInt(i -> i.stack.count).sum();
    }
}
