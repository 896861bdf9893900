/*
 * Checks the golem's combat in a small world: its attack also hitting mobs beside the target,
 * target choice between golem and creeper, and walking toward raiders. Every test gets a new
 * server and world with a golem at the origin and a player 40 blocks behind it, whose
 * field_13987.sent list collects what is sent about the hit mobs.
 */
package lol.danjaye;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1408;
import net.minecraft.class_1439;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3763;
import net.minecraft.class_3765;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

/** A golem at the origin looking along x, and a player far behind it. */
class GolemCombatTest {
    private final class_3218 world = TestWorlds.server().method_30002();
    private final class_1439 golem = TestWorlds.add(world, new class_1439(class_1299.field_6147, world), 0, 0, 0);
    private final class_3222 player = TestWorlds.add(world, new class_3222(world, "Steve"), -40, 0, 0);

    GolemCombatTest() throws Exception {
        // Set after the field initialisers have built the golem; the sweep tests place their mobs
        // ahead of it along +x and depend on it facing that way.
        golem.look = new class_243(1, 0, 0);
    }

    private class_1588 zombie(double x, double z) {
        return TestWorlds.add(world, new class_1588(class_1299.field_6051, world), x, 0, z);
    }

    @Test
    void attackSweepsAMobInFrontUpAndAwayAndTellsThePlayers() {
        class_1588 swept = zombie(2.5, 0.8);
        // The expected velocities below, 0.28 along x and 0.36 up, hold for field_23718 at 0.6 on
        // this mob.
        swept.method_5996(class_5134.field_23718).method_6192(0.6);

        golem.method_6121(world, zombie(2.5, 0));

        // The zombie default of 15 less 6 from the sweep, credited to the golem as attacker.
        assertEquals(9.0F, swept.getHealth());
        assertSame(golem, swept.lastDamageSource.attacker());
        assertEquals(0.28, swept.velocity.field_1352, 1e-9);
        assertEquals(0.36, swept.velocity.field_1351, 1e-9);
        assertTrue(swept.field_6007);
        assertSame(swept, player.field_13987.sent.get(0).entity);
    }

    @Test
    void sweepLeavesOutTheTargetGolemsVillagersAndAirborneMobsAndStopsAtFour() {
        class_1588 target = zombie(2.5, 0);
        TestWorlds.add(world, new class_1439(class_1299.field_6147, world), 2.5, 0, 0.5);
        TestWorlds.add(world, new class_1646(class_1299.field_6077, world), 2.5, 0, -0.5);
        zombie(2.0, 1.0).onGround = false;
        class_1548 creeper = TestWorlds.add(world, new class_1548(class_1299.field_6046, world), 3.0, 0, 0);
        // Listed in the order they join the world, which is also the order of the hit list
        // filtered from world.entities. So the expected hits are the first four, the fifth at
        // (3.5, 0.5) is left out by the cap, and the zombie at x = 6 is out of reach.
        List<class_1588> inReach = List.of(creeper, zombie(3.0, 1.0), zombie(3.0, -1.0), zombie(2.0, -1.0), zombie(3.5, 0.5));
        zombie(6.0, 0);

        golem.method_6121(world, target);

        List<class_1309> hit = world.entities.stream().filter(e -> e instanceof class_1309 l && l.lastDamageSource != null && l != target).map(e -> (class_1309) e).toList();
        assertEquals(inReach.subList(0, 4), hit);
        // One send per swept mob; the target itself is not given the swept mobs' field_6007 flag.
        assertEquals(4, player.field_13987.sent.size());
        assertFalse(target.field_6007);
    }

    @Test
    void golemTakesACreeperInRangeAsItsTarget() {
        class_1548 creeper = TestWorlds.add(world, new class_1548(class_1299.field_6046, world), 10, 0, 0);
        world.tick();
        assertSame(creeper, golem.method_5968());
    }

    @Test
    void creeperTakesAGolemInRangeAsItsTarget() {
        class_1548 creeper = TestWorlds.add(world, new class_1548(class_1299.field_6046, world), 0, 0, 20);
        world.tick();
        assertSame(golem, creeper.method_5968());
    }

    private class_3763 raider() {
        class_3763 raider = TestWorlds.add(world, new class_3763(class_1299.field_6105, world), 50, 0, 0);
        raider.raid = new class_3765();
        return raider;
    }

    @Test
    void golemWalksTowardRaidersOutOfSight() {
        raider();
        raider().method_5859(50, 0, 100);
        world.tick();

        class_243 to = golem.method_5942().destination;
        // A point between the raiders, such as (50, 0, 50), passes, while either raider alone, at
        // z = 0 or z = 100, would fail the z bounds.
        assertTrue(to.field_1352 >= 34 && to.field_1352 < 66 && to.field_1351 == 0 && to.field_1350 >= 34 && to.field_1350 < 66, "both raiders count");
        assertEquals(1.0, golem.method_5942().speed);
    }

    @Test
    void raiderInSightKeepsTheGolemFromStartingOrStopsItAndItsTargetsClear() {
        class_3763 raider = raider();
        class_1408 navigation = golem.method_5942();
        raider.method_5859(10, 0, 0);
        world.tick();
        // A live raider 10 blocks ahead is in sight, so the golem does not set off.
        assertNull(navigation.destination);

        raider.method_6033(0);
        world.tick();
        assertTrue(navigation.destination.method_1022(raider.method_19538()) < 23, "a dead raider is not in sight");

        raider.method_6033(20);
        world.tick();
        // Alive again and in sight, so the golem's navigation stops.
        assertTrue(navigation.method_6357());

        // Without a raid it is no longer a raider to walk to, and because the earlier targets were
        // cleared, the golem stays idle.
        raider.raid = null;
        raider.method_5859(50, 0, 0);
        world.tick();
        assertTrue(navigation.method_6357(), "the targets were cleared when it stopped");
    }
}
