/*
 * JUnit checks on the bomber, ghost, Rand2, bomb and green arrow, and on GOBLINExplosionG and the
 * tree and cactus generators. Every check builds a fresh Fixture, creates entities by their
 * registered names or constructors, advances the world tick by tick and then reads fields, block
 * ids, dropped item counts or what the world printed. Timings are pinned by exact counts at
 * neighbouring ticks, so a cooldown or fuse that is off by one tick breaks them. Random results
 * are either looped until the wanted variant appears or checked against a range.
 */
package yash.goblin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

import unnamed.amq;
import unnamed.bq;
import unnamed.ll;
import unnamed.md;
import unnamed.qj;

/** The bomber, ghost, Rand2, bomb and green arrow, and the explosion, tree and cactus they rest on. */
class MissingLogicTest
{
    /**
     * The bomber starts 6 along t from the player. After the first tick exactly one
     * GOBLINEntityBomb exists and z is 90 within 1. After x() has been called on it and 99 more
     * ticks pass, none remain. The 101st tick brings a new one, which pins a gap of 100 ticks.
     * After a(true, 0), the bomb drops must number 1 to 10 and the flesh drops at most 1.
     */
    @Test
    void bomberFacesThePlayerAndThrowsABombEveryHundredTicks() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinBomber bomber = f.spawn("GoblinBomber", 6, 0, 0);
        assertEquals(15, bomber.aR);
        f.tick(1);
        assertEquals(1, f.all(GOBLINEntityBomb.class).size());
        assertEquals(90.0F, bomber.z, 1.0F);
        f.all(GOBLINEntityBomb.class).forEach(GOBLINEntityBomb::x);
        f.tick(99);
        assertEquals(0, f.all(GOBLINEntityBomb.class).size());
        f.tick(1);
        assertEquals(1, f.all(GOBLINEntityBomb.class).size());
        bomber.a(true, 0);
        int bombs = f.dropped(mod_Goblins.bomb.cj);
        assertTrue(bombs >= 1 && bombs <= 10 && f.dropped(mod_Goblins.GoblinFlesh.cj) <= 1);
    }

    /**
     * With x() called on the player, the bomber still has L false after 60 ticks. After c(8), L
     * stays false through 49 ticks and turns true on the 50th, with exactly one explode sound
     * printed.
     */
    @Test
    void bomberExplodesOnItsFiftiethTickOnFire() throws Exception
    {
        Fixture f = new Fixture();
        f.player.x();
        GOBLINEntityGoblinBomber bomber = f.spawn("GoblinBomber", 3, 0, 0);
        f.tick(60);
        assertFalse(bomber.L);
        bomber.c(8);
        f.tick(49);
        assertFalse(bomber.L);
        f.tick(1);
        assertTrue(bomber.L);
        assertEquals(1, f.printedCount("sound random.explode"));
    }

    /**
     * The bomb is built with the player as its second argument. At tick 40 it is still there and
     * the player's aR is still 20. On tick 41 its L is true, the ground − 1 cell under its last t
     * and v reads 0, the player's aR has dropped and w or y is non-zero.
     */
    @Test
    void thrownBombExplodesAfterItsFuseBreakingBlocksAndHurtingThePlayer() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityBomb bomb = new GOBLINEntityBomb(f.world, f.player);
        f.world.d(bomb);
        f.tick(40);
        assertFalse(bomb.L);
        assertEquals(20, f.player.aR);
        // Position is read before the final tick so the cleared cell is checked where the bomb
        // was.
        double x = bomb.t, z = bomb.v;
        f.tick(1);
        assertTrue(bomb.L);
        assertEquals(0, f.world.a((int)Math.floor(x), f.ground - 1, (int)Math.floor(z)));
        assertTrue(f.player.aR < 20);
        assertTrue(f.player.w != 0 || f.player.y != 0);
    }

    /**
     * The bomb loads a Fuse of 30 and is given h(0, −0.5, 0) one block above the ground. Two ticks
     * later x must be positive and the saved Fuse 28, so the loaded fuse is the one counted down.
     */
    @Test
    void bombBouncesOffTheGroundAndKeepsItsFuse() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityBomb bomb = f.spawn("Bomb", 0, 1, 3);
        bq tag = new bq();
        tag.a("Fuse", (byte)30);
        bomb.load(tag);
        bomb.h(0, -0.5, 0);
        f.tick(2);
        assertTrue(bomb.x > 0);
        assertEquals(28, bomb.save().c("Fuse"));
    }

    /**
     * A size-2.2 blast with a null exploder. The goblin 2 away is inside the 4.4 reach; the one 10
     * away is outside the box. The stone at z 9 is beyond the longest ray, which ends at 3.6
     * blocks.
     */
    @Test
    void blastSparesWhatIsOutOfReach()
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblin near = new GOBLINEntityGoblin(f.world), far = new GOBLINEntityGoblin(f.world);
        near.b(2.5, f.ground, 0.5);
        far.b(10.5, f.ground, 0.5);
        f.world.d(near);
        f.world.d(far);
        f.world.setBlock(0, f.ground, 9, amq.stone.cm, 0);
        GOBLINExplosionG explosion = new GOBLINExplosionG(f.world, null, 0.5, f.ground + 0.5, 0.5, 2.2F);
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        // The cell under the centre must be cleared by the rays running downward from ground +
        // 0.5.
        assertEquals(0, f.world.a(0, f.ground - 1, 0));
        assertEquals(amq.stone.cm, f.world.a(0, f.ground, 9));
        assertTrue(near.aR < 13);
        // Only a goblin inside the box is hit, so far keeps its aR of 13.
        assertEquals(13, far.aR);
    }

    /**
     * A flaming size-4.2 blast without particles. Any fire found within 6 of the centre must sit
     * on a cell whose amq.p entry has solid set. At least one fire must appear, each cleared cell
     * having a one-in-three chance.
     */
    @Test
    void flamingBlastSetsFireOnlyOnSolidGround()
    {
        Fixture f = new Fixture();
        GOBLINExplosionG explosion = new GOBLINExplosionG(f.world, null, 0.5, f.ground + 0.5, 0.5, 4.2F);
        explosion.isFlaming = true;
        explosion.doExplosionA();
        explosion.doExplosionB(false);
        int fires = 0;
        for (int x = -6; x <= 6; x++)
            for (int y = 0; y <= f.ground + 6; y++)
                for (int z = -6; z <= 6; z++)
                    if (f.world.a(x, y, z) == amq.fire.cm)
                    {
                        fires++;
                        assertTrue(amq.p[f.world.a(x, y - 1, z)].solid);
                    }
        assertTrue(fires > 0);
    }

    /**
     * The ghost is 2 away with bH at 0. Up to 20 ticks are allowed for an arcane ball, whose
     * shootingEntity must be the ghost; 3 ticks later the ball has L set and the player's aR has
     * dropped. A hit from the player leaves the ghost's aR at 16 and moves it horizontally by more
     * than 0 and at most 7√2 + 1, about 10.9. At aR 6 the same hit leaves t and v exactly as they
     * were.
     */
    @Test
    void ghostCastsArcaneBallsAtANearPlayerAndTeleportsWhenHurt() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinGhost ghost = f.spawn("GoblinGhost", 2, 0, 0);
        ghost.bH = 0.0F;
        for (int i = 0; i < 20 && f.all(GOBLINEntityGArcaneball.class).isEmpty(); i++) f.tick(1);
        GOBLINEntityGArcaneball ball = f.all(GOBLINEntityGArcaneball.class).get(0);
        assertSame(ghost, ball.shootingEntity);
        int health = f.player.aR;
        f.tick(3);
        assertTrue(ball.L);
        assertTrue(f.player.aR < health);
        double x = ghost.t, z = ghost.v;
        f.player.m(ghost);
        assertEquals(16, ghost.aR);
        double moved = Math.hypot(ghost.t - x, ghost.v - z);
        assertTrue(moved > 0 && moved <= 7 * Math.sqrt(2) + 1);
        ghost.aR = 6;
        x = ghost.t;
        z = ghost.v;
        f.player.m(ghost);
        assertEquals(x, ghost.t);
        assertEquals(z, ghost.v);
        ghost.a(true, 0);
        assertTrue(f.dropped(mod_Goblins.ectoplasm.cj) <= 1);
    }

    @Test
    void rand2RollsOnceAndItsBomberThrowsBombs() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinRand2 goblin = null;
        // New instances are made, up to 1000, until one has isBomber set.
        for (int i = 0; i < 1000 && (goblin == null || !goblin.isBomber); i++) goblin = new GOBLINEntityGoblinRand2(f.world);
        // The bomber variant's fields are checked before the goblin enters the world: aR 15, the
        // bomber texture and a held bomb.
        assertEquals(15, goblin.aR);
        assertEquals("/Goblins/GoblinBomber.png", goblin.aG);
        assertSame(mod_Goblins.bomb, goblin.bD().item);
        goblin.b(6.5, f.ground, 0.5);
        f.world.d(goblin);
        assertTrue(goblin.bs());
        f.tick(1);
        // isBomber still holds after bs() and a tick, so neither call has rolled the variant
        // again.
        assertTrue(goblin.isBomber);
        assertEquals(1, f.all(GOBLINEntityBomb.class).size());
    }

    /**
     * A Rand whose bs() has been called until isSoldier holds is saved and loaded into a new
     * instance. The copy keeps isSoldier and aG, and when placed 3 away it must lower the player's
     * aR within 40 ticks.
     */
    @Test
    void randomGoblinsKeepTheirVariantWhenSavedAndLoaded() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinRand soldier = new GOBLINEntityGoblinRand(f.world);
        while (!soldier.isSoldier) soldier.bs();
        GOBLINEntityGoblinRand loaded = new GOBLINEntityGoblinRand(f.world);
        loaded.load(soldier.save());
        assertTrue(loaded.isSoldier);
        assertEquals(soldier.aG, loaded.aG);
        loaded.b(3.5, f.ground, 0.5);
        f.world.d(loaded);
        f.tick(40);
        assertTrue(f.player.aR < 20);
        GOBLINEntityGoblinRand2 bomber = null;
        while (bomber == null || !bomber.isBomber) bomber = new GOBLINEntityGoblinRand2(f.world);
        // Twenty fresh instances each load the same save. If loading left in place a variant the
        // fresh instance had set itself, some of the twenty would mismatch.
        for (int i = 0; i < 20; i++)
        {
            GOBLINEntityGoblinRand2 again = new GOBLINEntityGoblinRand2(f.world);
            again.load(bomber.save());
            assertTrue(again.isBomber && again.aG.equals(bomber.aG) && again.bH == bomber.bH);
        }
    }

    /**
     * The arrow leaves 1 along z and is aimed 3 along t at ground level. Within 10 ticks L is set
     * and at least four log cells and some leaves exist. In the second world the top layer is
     * stone across 25 × 25, so the tree's check on the block below refuses it, no log appears and
     * a cactus grows instead.
     */
    @Test
    void greenArrowGrowsATreeOnGrassAndACactusOnStone() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityArrowG arrow = f.shoot("ArrowG", 1, 3.5, f.ground, 0.5);
        f.tick(10);
        assertTrue(arrow.L);
        // The ternary folds both block counts into a single equality.
        assertEquals(1, count(f, amq.log) >= 4 && count(f, amq.leaves) > 0 ? 1 : 0);

        Fixture g = new Fixture();
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++) g.world.setBlock(x, g.ground - 1, z, amq.stone.cm, 0);
        GOBLINEntityArrowG other = g.shoot("ArrowG", 1, 3.5, g.ground, 0.5);
        g.tick(10);
        assertTrue(other.L);
        assertEquals(0, count(g, amq.log));
        assertTrue(count(g, amq.cactus) >= 1);
    }

    /**
     * Over stone the tree is refused by the check on the block below. At (5, ground, 5) the stone
     * at ground + 3 lies in the trunk column, which must be clear from ground up to ground +
     * height + 1, with height 4–6. The cactus checks only its own cell, so it grows over stone
     * once, and a second call fails because that cell now holds cactus.
     */
    @Test
    void treeRefusesStoneAndCrowdedSpotsWhereTheCactusThenGrows()
    {
        Fixture f = new Fixture();
        Random random = new Random(1);
        f.world.setBlock(0, f.ground - 1, 0, amq.stone.cm, 0);
        assertFalse(new GOBLINWorldGenGTrees(true).a(f.world, random, 0, f.ground, 0));
        f.world.setBlock(5, f.ground + 3, 5, amq.stone.cm, 0);
        assertFalse(new GOBLINWorldGenGTrees(true).a(f.world, random, 5, f.ground, 5));
        assertTrue(new GOBLINWorldGenGCactus().a(f.world, random, 0, f.ground, 0));
        assertEquals(amq.cactus.cm, f.world.a(0, f.ground, 0));
        assertFalse(new GOBLINWorldGenGCactus().a(f.world, random, 0, f.ground, 0));
        assertEquals(0, count(f, amq.log));
    }

    /**
     * The arrow is aimed at goblin.u + 0.4 with knockback strength 1. Within 4 ticks it is gone,
     * the goblin's aR is below 13, its first effect has id ll.u.H and t has passed its start of
     * 3.5. The second arrow is loaded as lying in the ground with pickup 1 next to the player, so
     * one tick later it is gone and the player's first stack holds arrowG.
     */
    @Test
    void greenArrowHurtsPoisonsAndPushesAndIsPickedUpWhenStuck() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblin goblin = f.spawn("Goblin", 3, 0, 0);
        goblin.bH = 0.0F;
        GOBLINEntityArrowG arrow = f.shoot("ArrowG", 1, goblin.t, goblin.u + 0.4, goblin.v);
        arrow.setKnockbackStrength(1);
        f.tick(4);
        assertTrue(arrow.L);
        assertTrue(goblin.aR < 13);
        assertEquals(ll.u.H, goblin.effects.get(0).id);
        assertTrue(goblin.t > 3.5);

        GOBLINEntityArrowG stuck = f.spawn("ArrowG", 0.5, 0.2, 0);
        bq tag = new bq();
        tag.a("xTile", (short)1);
        tag.a("yTile", (short)(f.ground - 1));
        tag.a("inTile", (byte)amq.x.cm);
        tag.a("inGround", (byte)1);
        tag.a("pickup", (byte)1);
        stuck.load(tag);
        f.tick(1);
        assertTrue(stuck.L);
        assertSame(mod_Goblins.arrowG, f.player.bJ.stacks.get(0).item);
    }

    /**
     * Counts cells equal to block over x and z from −12 to 12 and y from 0 to ground + 11.
     */
    private static int count(Fixture f, amq block)
    {
        int n = 0;
        for (int x = -12; x <= 12; x++)
            for (int y = 0; y < f.ground + 12; y++)
                for (int z = -12; z <= 12; z++) if (f.world.a(x, y, z) == block.cm) n++;
        return n;
    }
}
