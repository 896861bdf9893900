/*
 * Checks SiegeManager's step on the 40th server tick, when three zombies chasing a player press on
 * a wall. The step either sends a nearby creeper to the breach at (5, 0, 0) and lights it while
 * the zombies back off, or makes a creeper on a dark floored block, or sends the zombies at the
 * wall. The wall fills x = 5 for y and z from -3 to 3, and every zombie targets the player and
 * paths to (0.5, 0, 0.5) at speed 1.0.
 */
package lol.danjaye.manager;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import lol.danjaye.TestWorlds;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** A player at the origin behind a wall at x = 5; three zombies walk at it and stop at (6, 0, 0). */
class SiegeManagerTest {
    private static final class_2338 BREACH = new class_2338(5, 0, 0);
    private final MinecraftServer server = TestWorlds.server();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = TestWorlds.add(world, new class_3222(world, "Steve"), 0.5, 0, 0.5);
    private final List<class_1588> zombies;

    SiegeManagerTest() throws Exception {
        for (int y = -3; y <= 3; y++) {
            for (int z = -3; z <= 3; z++) {
                world.solidBlocks.add(new class_2338(5, y, z));
            }
        }
        zombies = List.of(zombie(8.5), zombie(10.5), zombie(12.5));
        // tickCounter is static and outlives a test instance, so it is reset by reflection to make
        // each test's 40 ticks count from zero.
        Field counter = SiegeManager.class.getDeclaredField("tickCounter");
        counter.setAccessible(true);
        counter.setInt(null, 0);
    }

    private class_1588 zombie(double x) {
        class_1588 zombie = TestWorlds.add(world, new class_1588(class_1299.field_6051, world), x, 0, 0.5);
        zombie.method_5980(player);
        zombie.method_5942().method_6337(0.5, 0, 0.5, 1.0);
        return zombie;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    private static boolean sentTo(class_1588 mob, class_2338 pos, double speed) {
        // Compares the block that holds the destination, so any point inside it matches, and the
        // speed exactly.
        return class_2338.method_49638(mob.method_5942().destination).equals(pos) && mob.method_5942().speed == speed;
    }

    @Test
    void on40thTickACreeperNearTheBreachIsSentAndLitAndTheClusterBacksOff() {
        class_1548 creeper = TestWorlds.add(world, new class_1548(class_1299.field_6046, world), 7.5, 0, 2.5);

        tick(39);
        assertNull(creeper.method_5942().destination);
        assertFalse(creeper.ignited);

        tick(1);
        assertTrue(sentTo(creeper, BREACH, 1.25));
        assertTrue(creeper.ignited);
        class_243 breach = BREACH.method_46558();
        for (class_1588 zombie : zombies) {
            // Each zombie's new destination is about 8 farther from the breach than the zombie
            // stands, within 1.0.
            assertEquals(8.0, zombie.method_5942().destination.method_1022(breach) - zombie.method_19538().method_1022(breach), 1.0);
            assertEquals(1.0, zombie.method_5942().speed);
        }
    }

    @Test
    void aMonsterTargetingNoOneLeavesTooFewForACluster() {
        zombies.get(0).method_5980(null);
        tick(40);
        // With one zombie targeting no one, two remain, which is too few: nothing changes, and no
        // creeper is added (the player and three zombies make 4).
        assertTrue(zombies.stream().allMatch(z -> sentTo(z, new class_2338(0, 0, 0), 1.0)));
        assertEquals(4, world.entities.size());
    }

    @Test
    void withNoCreeperInReachOneIsMadeOnTheFirstDarkFlooredAirBlock() {
        world.solidBlocks.addAll(List.of(new class_2338(0, -1, 0), new class_2338(1, -1, 0)));
        world.blockLight.put(new class_2338(0, 0, 0), 8);
        world.blockLight.put(new class_2338(1, 0, 0), 7);

        // Both blocks have a solid block under them; the creeper appears at (1, 0, 0), at light 7,
        // and not at (0, 0, 0), at light 8.
        tick(40);

        // Index 4 is the first entity after the player and the three zombies.
        class_1548 creeper = (class_1548) world.entities.get(4);
        assertEquals(new class_2338(1, 0, 0), creeper.method_24515());
        assertSame(player, creeper.method_5968());
        assertTrue(sentTo(creeper, BREACH, 1.25));
    }

    @Test
    void withNoPlaceForACreeperTheClusterPressesTheWall() {
        // Without the floor and light set up in the previous test, no creeper is made, and the
        // zombies head for the breach instead.
        tick(40);
        assertTrue(zombies.stream().allMatch(z -> sentTo(z, BREACH, 1.0)));
        assertEquals(4, world.entities.size());
    }
}
