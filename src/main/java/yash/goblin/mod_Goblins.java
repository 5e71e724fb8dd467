/*
 * Registers the mod's entity classes under consecutive ids and gives renderers to the mobs. load
 * takes mobs and then others from id 150, so the nine mobs get 150–158 and the seven others
 * 159–165. Only mobs also get an addSpawn entry. Each registered name is the simple class name
 * without its first twelve characters, so GOBLINEntityGoblinBomber is registered as GoblinBomber,
 * the name that create is called with.
 */
package yash.goblin;

import java.util.Map;

import unnamed.BaseMod;
import unnamed.LivingRenderer;
import unnamed.amq;
import unnamed.lq;
import unnamed.up;

/**
 * The mod's start: its items and block, its entities, their natural spawns and renderers.
 */
public class mod_Goblins extends BaseMod
{
    public static final up GoblinFlesh = new up(4000, "GoblinFlesh");
    public static final up bomb = new up(4001, "bomb");
    public static final up ectoplasm = new up(4002, "ectoplasm");
    public static final up arrowG = new up(4003, "arrowG");
    public static final up arrowY = new up(4004, "arrowY");
    public static final amq MobGSpawner = new amq(200, "MobGSpawner", true);

    /**
     * Ids follow array position, so inserting a class here shifts the id of every class after it,
     * including all of others.
     */
    private static final Class[] mobs = {
        GOBLINEntityGoblin.class, GOBLINEntityGoblinSoldier.class, GOBLINEntityGoblinRanger.class,
        GOBLINEntityGoblinBomber.class, GOBLINEntityGoblinRider.class, GOBLINEntityDirewolf.class,
        GOBLINEntityGoblinGhost.class, GOBLINEntityGoblinRand.class, GOBLINEntityGoblinRand2.class
    };
    private static final Class[] others = {
        GOBLINEntityBomb.class, GOBLINEntityETNTPrimed.class, GOBLINEntityMTNTPrimed.class,
        GOBLINEntityArrowG.class, GOBLINEntityArrowY.class, GOBLINEntityLightball.class,
        GOBLINEntityGArcaneball.class
    };

    public void load()
    {
        int id = 150;
        for (Class type : mobs)
        {
            register(type, id++);
            loader.addSpawn(type, 10, 1, 4);
        }
        for (Class type : others)
        {
            register(type, id++);
        }
    }

    private void register(Class<? extends lq> type, int id)
    {
        // The cut assumes the "GOBLINEntity" prefix of 12 characters. A simple name shorter than
        // that throws StringIndexOutOfBoundsException.
        loader.registerEntity(type, type.getSimpleName().substring("GOBLINEntity".length()), id);
    }

    public void addRenderer(Map map)
    {
        for (Class type : mobs)
        {
            // GOBLINEntityDirewolf gets no renderer entry at all. GOBLINEntityGoblinGhost is left
            // out here and given the mage model below.
            if (type != GOBLINEntityDirewolf.class && type != GOBLINEntityGoblinGhost.class)
            {
                map.put(type, new LivingRenderer(new GOBLINModelGoblin()));
            }
        }
        // The ghost casts the arcane balls: it gets the mage model.
        map.put(GOBLINEntityGoblinGhost.class, new LivingRenderer(new GOBLINModelGoblinMage()));
    }
}
