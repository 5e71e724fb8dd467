/*
 * JUnit checks on the soldier, ranger, rider, direwolf, Rand, the two primed explosives, the
 * yellow arrow, the lightball and the arcane ball. Each builds a fresh Fixture, creates entities
 * by registered name or constructor, advances the world and asserts on fields, blocks, dropped
 * item counts or printed lines. Exact tick counts fix fuses and cooldowns; looping bs() or a
 * constructor until a flag is set reaches a wanted random variant.
 */
package yash.goblin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import unnamed.amq;
import unnamed.bq;
import unnamed.lh;
import unnamed.lq;
import unnamed.pu;
import unnamed.qz;
import unnamed.up;

/** Soldier, ranger, rider and direwolf, Rand, the primed explosives, yellow arrow, lightball and arcane ball. */
class OtherJobsTest
{
    /**
     * The soldier starts 2 away with aR 17 and holds up.v. Its highest u over 10 ticks must exceed
     * ground + 0.1 and S must read −25. Within 60 more ticks the player's aR must drop from 20 to
     * exactly 17, a single hit of 3. After a(true, 0), leather drops must number 1 or 2 and flesh
     * at most 1.
     */
    @Test
    void soldierLeapsAtThePlayerAndStrikesForThree() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinSoldier soldier = f.spawn("GoblinSoldier", 2, 0, 0);
        assertEquals(17, soldier.aR);
        assertSame(up.v, soldier.bD().item);
        double highest = soldier.u;
        for (int i = 0; i < 10; i++)
        {
            f.tick(1);
            highest = Math.max(highest, soldier.u);
        }
        assertTrue(highest > f.ground + 0.1);
        assertEquals(-25.0F, soldier.S);
        for (int i = 0; i < 60 && f.player.aR == 20; i++) f.tick(1);
        assertEquals(17, f.player.aR);
        soldier.a(true, 0);
        int leather = f.dropped(up.aF.cj);
        assertTrue(leather >= 1 && leather <= 2 && f.dropped(mod_Goblins.GoblinFlesh.cj) <= 1);
    }

    /**
     * bs() is true on the Fixture's ground and false once the cell below is stone. It is true
     * again on MobGSpawner, the mod's block.
     */
    @Test
    void soldierMaySpawnOnGoblinGroundOnly() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinSoldier soldier = f.spawn("GoblinSoldier", 3, 0, 0);
        assertTrue(soldier.bs());
        f.world.setBlock(3, f.ground - 1, 0, amq.stone.cm, 0);
        assertFalse(soldier.bs());
        f.world.setBlock(3, f.ground - 1, 0, mod_Goblins.MobGSpawner.cm, 0);
        assertTrue(soldier.bs());
    }

    /**
     * The ranger starts 5 away with aR 15. The first tick brings one qz and one bow sound, and 59
     * more bring none. Tick 61 brings the second, which fixes a period of 60 ticks. The sound
     * string includes the ranger's toString, so other entities' bow sounds are not counted.
     */
    @Test
    void rangerShootsAnArrowEverySixtyTicks() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinRanger ranger = f.spawn("GoblinRanger", 5, 0, 0);
        assertEquals(15, ranger.aR);
        String bow = "sound random.bow at " + ranger;
        f.tick(1);
        assertEquals(1, f.all(qz.class).size());
        assertEquals(1, f.printedCount(bow));
        f.tick(59);
        assertEquals(1, f.printedCount(bow));
        f.tick(1);
        assertEquals(2, f.printedCount(bow));
        ranger.a(true, 0);
        int arrows = f.dropped(up.l.cj);
        assertTrue(arrows >= 1 && arrows <= 2);
    }

    /**
     * The player is moved to 30.5 before the rider and wolf are placed at −27 from player.t. After
     * one tick rider.o is the wolf and wolf.n is the rider. Once the wolf's z is set to 45, the
     * next tick must put the rider on the wolf's t and v within 1e-9, above its u and with the
     * same z.
     */
    @Test
    void riderMountsANearDirewolfAndTurnsWithIt() throws Exception
    {
        Fixture f = new Fixture();
        f.player.b(30.5, f.ground, 0.5);
        GOBLINEntityGoblinRider rider = f.spawn("GoblinRider", -27, 0, 0);
        GOBLINEntityDirewolf wolf = f.spawn("Direwolf", -27, 0, 1);
        f.tick(1);
        assertSame(wolf, rider.o);
        assertSame(rider, wolf.n);
        wolf.z = 45.0F;
        f.tick(1);
        assertEquals(wolf.t, rider.t, 1e-9);
        assertEquals(wolf.v, rider.v, 1e-9);
        assertTrue(rider.u > wolf.u);
        assertEquals(wolf.z, rider.z);
    }

    /**
     * With a_ set to the player, a hit whose lh source is the wolf returns false and sets a_ to
     * null. A hit from the player returns true and sets a_ back to the player.
     */
    @Test
    void riderRefusesAHitFromItsOwnMount() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinRider rider = f.spawn("GoblinRider", 3, 0, 0);
        GOBLINEntityDirewolf wolf = f.spawn("Direwolf", 3, 0, 1);
        rider.a(wolf);
        rider.a_ = f.player;
        assertFalse(rider.a(new lh("mob", wolf), 2));
        assertNull(rider.a_);
        assertTrue(rider.a(new lh("mob", f.player), 2));
        assertSame(f.player, rider.a_);
    }

    /**
     * A wolf 1 away must take the player's aR from 20 to exactly 16 within 20 ticks. In a second
     * world a wolf 20 away, hit by the player, gets the player as a_.
     */
    @Test
    void direwolfBitesForFourAndHuntsWhoeverHurtsIt() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityDirewolf wolf = f.spawn("Direwolf", 1, 0, 0);
        for (int i = 0; i < 20 && f.player.aR == 20; i++) f.tick(1);
        assertEquals(16, f.player.aR);

        Fixture g = new Fixture();
        GOBLINEntityDirewolf far = g.spawn("Direwolf", 20, 0, 0);
        g.player.m(far);
        assertSame(g.player, far.a_);
    }

    /**
     * With world.s at 0, the wolf's t, taken after 10 ticks, changes by less than 1e-3 over 40
     * more, and the player keeps aR 20.
     */
    @Test
    void direwolfStandsStillOnPeaceful() throws Exception
    {
        Fixture f = new Fixture();
        f.world.s = 0;
        GOBLINEntityDirewolf wolf = f.spawn("Direwolf", 1, 0, 0);
        f.tick(10);
        double x = wolf.t;
        f.tick(40);
        assertEquals(x, wolf.t, 1e-3);
        assertEquals(20, f.player.aR);
    }

    /**
     * Over 200 calls each bs() returns true, aR equals aT(), and aG and the held item match
     * whichever flag is set. aG may run at most 14 characters past the kind, 9 of them for
     * "/Goblins/". Across the 200 rolls aR takes exactly the values 13, 15 and 17. A ranger's
     * drops include arrows and no leather.
     */
    @Test
    void randRollsItsVariantAtEachSpawnCheck() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinRand goblin = f.spawn("GoblinRand", 3, 0, 0);
        Set<Integer> healths = new java.util.HashSet<>();
        for (int i = 0; i < 200; i++)
        {
            assertTrue(goblin.bs());
            healths.add(goblin.aR);
            assertEquals(goblin.aR, goblin.aT());
            String kind = goblin.isSoldier ? "GoblinSoldier" : goblin.isRanger ? "GoblinRanger" : goblin.isBomber ? "GoblinBomber" : "Goblin";
            assertTrue(goblin.aG.startsWith("/Goblins/" + kind) && goblin.aG.length() <= kind.length() + 14);
            up held = goblin.isSoldier ? up.v : goblin.isRanger ? up.k : goblin.isBomber ? mod_Goblins.bomb : up.u;
            assertSame(held, goblin.bD().item);
        }
        assertEquals(Set.of(13, 15, 17), healths);
        while (!goblin.isRanger) goblin.bs();
        goblin.a(true, 0);
        assertTrue(f.dropped(up.l.cj) >= 1 && f.dropped(up.aF.cj) == 0);
    }

    /**
     * Once bs() has made it a bomber, the Rand survives a tick. After c(8) one tick is enough for
     * L and a single explode sound, where the GoblinBomber needs 50.
     */
    @Test
    void randBomberExplodesOnFire() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinRand goblin = f.spawn("GoblinRand", 3, 0, 0);
        while (!goblin.isBomber) goblin.bs();
        f.tick(1);
        assertFalse(goblin.L);
        goblin.c(8);
        f.tick(1);
        assertTrue(goblin.L);
        assertEquals(1, f.printedCount("sound random.explode"));
    }

    /**
     * Both kinds start at ground + 3 and after 80 ticks are still there, resting at ground + 0.49
     * within 0.01 and printing smoke but no explosion. Tick 81 sets L and prints the power, 7.0
     * for ETNT and 20.0 for MTNT.
     */
    @Test
    void primedExplosivesExplodeOnTheTickAfterTheirFuse()
    {
        for (Object[] kind : new Object[][] {{GOBLINEntityETNTPrimed.class, "7.0"}, {GOBLINEntityMTNTPrimed.class, "20.0"}})
        {
            Fixture f = new Fixture();
            lq tnt = kind[0] == GOBLINEntityETNTPrimed.class ? new GOBLINEntityETNTPrimed(f.world, 0.5, f.ground + 3, 3.5)
                    : new GOBLINEntityMTNTPrimed(f.world, 0.5, f.ground + 3, 3.5);
            f.world.d(tnt);
            f.tick(80);
            assertFalse(tnt.L);
            assertEquals(f.ground + 0.49, tnt.u, 0.01);
            assertTrue(f.printed.toString().contains("particle smoke"));
            assertFalse(f.printed.toString().contains("explosion"));
            f.tick(1);
            assertTrue(tnt.L);
            assertTrue(f.printed.toString().contains("the host's explosion of power " + kind[1]));
        }
    }

    /**
     * After 5 ticks the ETNT's save, loaded into an MTNT, gives a fuse of 75, so 80 − 5 is read
     * back by the other class.
     */
    @Test
    void primedExplosiveKeepsItsFuse()
    {
        Fixture f = new Fixture();
        GOBLINEntityETNTPrimed tnt = new GOBLINEntityETNTPrimed(f.world, 0.5, f.ground, 3.5);
        f.world.d(tnt);
        f.tick(5);
        GOBLINEntityMTNTPrimed loaded = new GOBLINEntityMTNTPrimed(f.world);
        loaded.load(tnt.save());
        assertEquals(75, loaded.fuse);
    }

    /**
     * The yellow arrow hits the soldier within 3 ticks, lowers its aR below 17 and prints a
     * lightning strike. A second arrow aimed at the ground 7 along z must by tick 10 keep its t
     * fixed for 5 more ticks, keep L false and rest with u between ground and ground + 0.5.
     */
    @Test
    void yellowArrowCallsLightningOnWhatItHitsAndSticksInBlocks() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblinSoldier soldier = f.spawn("GoblinSoldier", 3, 0, 0);
        GOBLINEntityArrowY arrow = f.shoot("ArrowY", 1, soldier.t, soldier.u + 0.4, soldier.v);
        f.tick(3);
        assertTrue(arrow.L);
        assertTrue(soldier.aR < 17);
        assertTrue(f.printed.toString().contains("lightning strikes"));

        GOBLINEntityArrowY stuck = f.shoot("ArrowY", 1, 0.5, f.ground, 7.5);
        f.tick(10);
        double x = stuck.t;
        f.tick(5);
        assertFalse(stuck.L);
        assertEquals(x, stuck.t);
        assertTrue(stuck.u >= f.ground && stuck.u < f.ground + 0.5);
    }

    /**
     * After 15 ticks the arrow gets canBePickedUp 1 and damage 3.5, and its save is loaded into a
     * new arrow by the player. Damage, xTile and inGround come back. inTile is masked with 255 so
     * the stored value is compared unsigned. One tick later the arrow is gone and the player's
     * first stack holds arrowY.
     */
    @Test
    void arrowFieldsAreSavedAndLoadedBackAndAStuckArrowIsPickedUp() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityArrowY arrow = f.shoot("ArrowY", 1, 6.5, f.ground, 1.5);
        f.tick(15);
        arrow.canBePickedUp = 1;
        arrow.setDamage(3.5);
        bq tag = arrow.save();
        GOBLINEntityArrowY loaded = f.spawn("ArrowY", 0.5, 0.2, 0);
        loaded.load(tag);
        assertEquals(3.5, loaded.getDamage());
        assertEquals(tag.d("xTile"), loaded.save().d("xTile"));
        assertEquals(amq.x.cm, tag.c("inTile") & 255);
        assertEquals(1, loaded.save().c("inGround"));
        f.tick(1);
        assertTrue(loaded.L);
        assertSame(mod_Goblins.arrowY, f.player.bJ.stacks.get(0).item);
    }

    /**
     * x is equal before and after a tick, then within 2 more ticks the ball is gone and the
     * goblin's aR is below 13. For the ball aimed at the ground, landed records world.time on the
     * first tick where inGround reads 1 while no pu exists. The ball must be gone one tick later,
     * leaving exactly one pu.
     */
    @Test
    void lightballFliesStraightHurtsAndCallsLightningWhereItLands() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblin goblin = f.spawn("Goblin", 3, 0, 0);
        GOBLINEntityLightball ball = f.shoot("Lightball", 1, goblin.t, goblin.u + 0.4, goblin.v);
        double vy = ball.x;
        f.tick(1);
        assertEquals(vy, ball.x);
        f.tick(2);
        assertTrue(ball.L);
        assertTrue(goblin.aR < 13);

        GOBLINEntityLightball landing = f.shoot("Lightball", -1, 0.5, f.ground, -5.5);
        int landed = -1;
        for (int i = 0; i < 10 && !landing.L; i++)
        {
            f.tick(1);
            if (landed < 0 && f.all(pu.class).isEmpty() && landing.save().c("inGround") == 1) landed = f.world.time;
        }
        assertTrue(landing.L);
        assertEquals(landed + 1, f.world.time);
        assertEquals(1, f.all(pu.class).size());
    }

    /**
     * The arcane ball hits the goblin within 3 ticks and lowers its aR. The one aimed at the
     * ground is gone within 10 ticks, and the cell at (0, ground − 1, −5) still holds amq.x.
     */
    @Test
    void arcaneBallHurtsWhatItHitsAndIsGoneOnABlock() throws Exception
    {
        Fixture f = new Fixture();
        GOBLINEntityGoblin goblin = f.spawn("Goblin", 3, 0, 0);
        GOBLINEntityGArcaneball ball = f.shoot("GArcaneball", 1, goblin.t, goblin.u + 0.4, goblin.v);
        f.tick(3);
        assertTrue(ball.L);
        assertTrue(goblin.aR < 13);

        GOBLINEntityGArcaneball landing = f.shoot("GArcaneball", -1, 0.5, f.ground, -5.5);
        f.tick(10);
        assertTrue(landing.L);
        assertEquals(amq.x.cm, f.world.a(0, f.ground - 1, -5));
    }
}
