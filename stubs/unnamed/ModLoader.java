// Plain stand-in for the mod loader: it loads a mod and keeps its entity registry, spawn list and renderers.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModLoader
{
    public final Map<String, Class<? extends lq>> entities = new LinkedHashMap<>();
    public final Map<Integer, String> entityIds = new LinkedHashMap<>();
    public final List<Spawn> spawns = new ArrayList<>();
    public final Map<Class<?>, LivingRenderer> renderers = new LinkedHashMap<>();

    public record Spawn(Class<? extends qj> type, int weight, int min, int max) {}

    public <T extends BaseMod> T load(T mod)
    {
        mod.loader = this;
        mod.load();
        mod.addRenderer(renderers);
        return mod;
    }

    public void registerEntity(Class<? extends lq> type, String name, int id)
    {
        if (entities.containsKey(name) || entityIds.containsKey(id)) throw new IllegalArgumentException("taken: " + name + " " + id);
        entities.put(name, type);
        entityIds.put(id, name);
    }

    public void addSpawn(Class<? extends qj> type, int weight, int min, int max)
    {
        spawns.add(new Spawn(type, weight, min, max));
    }

    /** Creates a registered entity by name, as the host does when it loads or receives one. */
    public lq create(String name, yc world) throws ReflectiveOperationException
    {
        Class<? extends lq> type = entities.get(name);
        if (type == null) throw new IllegalArgumentException("no entity " + name + "; registered: " + entities.keySet());
        return type.getConstructor(yc.class).newInstance(world);
    }
}
