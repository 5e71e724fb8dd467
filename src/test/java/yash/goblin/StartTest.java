/*
 * Checks what loading the goblin mod through the stub loader sets up, and how a goblin fights,
 * drops loot and is drawn. Each test builds a new Fixture and reads its loader, world and player.
 * Loading is checked for entity names, ids, spawns, renderers, item ids and the spawner block.
 * Entity tests spawn by registered name, tick the world and read health, drops and model
 * rotations.
 */
package yash.goblin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import unnamed.LivingRenderer;
import unnamed.ModLoader;
import unnamed.amq;
import unnamed.up;

class StartTest
{
    @Test
    void loadingRegistersTheEntitiesSpawnsRenderersItemsAndBlock()
    {
        Fixture f = new Fixture();
        // The entity map keeps insertion order, so this checks the order of registration as well
        // as the names.
        assertEquals(List.of("Goblin", "GoblinSoldier", "GoblinRanger", "GoblinBomber", "GoblinRider", "Direwolf", "GoblinGhost",
                "GoblinRand", "GoblinRand2", "Bomb", "ETNTPrimed", "MTNTPrimed", "ArrowG", "ArrowY", "Lightball", "GArcaneball"),
                List.copyOf(f.loader.entities.keySet()));
        // registerEntity throws on a taken id, so 16 entries means each entity got its own id.
        assertEquals(16, Set.copyOf(f.loader.entityIds.keySet()).size());
        // Only the first nine entities, Goblin through GoblinRand2, are spawned naturally, in
        // registration order.
        assertEquals(List.of(f.loader.entities.values().stream().limit(9).toArray()),
                f.loader.spawns.stream().map(ModLoader.Spawn::type).toList());
        assertEquals(8, f.loader.renderers.size());
        assertFalse(f.loader.renderers.containsKey(GOBLINEntityDirewolf.class));
        for (var entry : f.loader.renderers.entrySet())
        {
            // The ghost is the only entity drawn with the mage model.
            Class<?> model = entry.getKey() == GOBLINEntityGoblinGhost.class ? GOBLINModelGoblinMage.class : GOBLINModelGoblin.class;
            assertEquals(model, entry.getValue().model.getClass());
        }
        List<up> items = List.of(mod_Goblins.GoblinFlesh, mod_Goblins.bomb, mod_Goblins.ectoplasm, mod_Goblins.arrowG, mod_Goblins.arrowY);
        assertEquals(5, items.stream().map(i -> i.cj).distinct().count());
        assertSame(mod_Goblins.MobGSpawner, amq.p[mod_Goblins.MobGSpawner.cm]);
    }

    @Test
    void goblinLivesStrikesForTwoAndDropsFleshAndLeather() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblin goblin = f.spawn("Goblin", 3, 0, 0);
        assertEquals(13, goblin.aR);
        assertTrue(Set.of("/Goblins/Goblin.png", "/Goblins/Goblin1.png").contains(goblin.aG));
        f.world.setBlock(3, f.ground - 1, 0, amq.stone.cm, 0);
        assertTrue(goblin.bs());
        assertSame(up.u, goblin.bD().item);
        // Ticks until the goblin first hits the player, giving it at most 60 ticks.
        for (int i = 0; i < 60 && f.player.aR == 20; i++) f.tick(1);
        // One blow takes 2 of the player's 20 health.
        assertEquals(18, f.player.aR);
        while (!goblin.L) f.player.m(goblin);
        // Each drop is at most one item.
        assertTrue(f.dropped(mod_Goblins.GoblinFlesh.cj) <= 1 && f.dropped(up.aF.cj) <= 1);
    }

    @Test
    void rendererPosesAndDrawsTheGoblinModel() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblin goblin = f.spawn("Goblin", 6, 0, 0);
        LivingRenderer renderer = f.loader.renderers.get(GOBLINEntityGoblin.class);
        GOBLINModelGoblin model = (GOBLINModelGoblin)renderer.model;
        goblin.z = 30.0F;
        goblin.A = 10.0F;
        assertTrue(renderer.render(goblin).contains("10 parts"));
        // The renderer passes yaw minus body yaw, here 30 - 0, and 57.29578 converts degrees to
        // radians.
        assertEquals(30.0F / 57.29578F, model.bipedHead.g, 1e-5);
        assertEquals(10.0F / 57.29578F, model.ear1.f, 1e-5);
        // The goblin has not moved yet, so limbSwingAmount is 0 and the leg stays straight.
        assertEquals(0.0F, model.bipedRightLeg.f, 1e-5);
        f.tick(10);
        renderer.render(goblin);
        assertNotEquals(0.0F, model.bipedRightLeg.f);
        assertEquals(-model.bipedRightLeg.f, model.bipedLeftLeg.f, 1e-4);
        // Mounting the player sets o, so the next render uses the riding pose.
        goblin.a(f.player);
        renderer.render(goblin);
        // The riding pose gives -0.4π for the leg pitch and 0.1π for the leg yaw.
        assertEquals(-1.256637F, model.bipedLeftLeg.f, 1e-5);
        assertEquals(0.3141593F, model.bipedRightLeg.g, 1e-5);
    }

    @Test
    void ghostIsDrawnWithTheMageModel() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinGhost ghost = f.spawn("GoblinGhost", 6, 0, 0);
        LivingRenderer renderer = f.loader.renderers.get(GOBLINEntityGoblinGhost.class);
        assertTrue(renderer.render(ghost).startsWith("GOBLINModelGoblinMage with /Goblins/GoblinGhost.png (64x32): 10 parts"));
    }
}
