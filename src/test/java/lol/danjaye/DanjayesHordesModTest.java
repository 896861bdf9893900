/*
 * Checks what the mod sets up once its "main" entrypoints have run: a debug command, its id
 * namespace, default attributes per entity type, spawns added to overworld biomes, golem health as
 * golems join a world, and extra golems from initialising a golem for some reasons. Each test
 * instance gets a new server and world from TestWorlds.server, but the entrypoints run only on its
 * first call, so what they register carries over to every later test.
 */
package lol.danjaye;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1439;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class DanjayesHordesModTest {
    private final MinecraftServer server = TestWorlds.server();
    private final class_3218 world = server.method_30002();

    /**
     * Declared so the field initialisers may throw the checked exception of TestWorlds.server;
     * Java makes every constructor of the class declare it.
     */
    DanjayesHordesModTest() throws Exception {
    }

    @Test
    void debugCommandGivesFeedbackAndRefusesIncompleteOrUnknownWords() throws Exception {
        List<String> feedback = new ArrayList<>();
        // Each message the command sends to this source is appended to the list, so the next
        // assertions can read it back.
        class_2168 source = new class_2168(feedback::add);

        assertEquals(1, server.dispatcher.execute("dhordes debugstartwave", source));
        assertEquals(List.of("Yay"), feedback);
        // Traced through the dispatcher: "dhordes" alone finds its node, but that node runs
        // nothing, so it is incomplete; "nope" is not a child of it, so it is unknown.
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("dhordes", source));
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("dhordes nope", source));
    }

    @Test
    void idIsInTheModsNamespace() {
        assertEquals("danjayes_hordes:siege", DanjayesHordesMod.id("siege").toString());
    }

    @Test
    void mobsTakeTheRegisteredDefaultAttributes() {
        class_1588 zombie = new class_1588(class_1299.field_6051, world);
        class_1548 creeper = new class_1548(class_1299.field_6046, world);

        assertEquals(15.0, zombie.method_5996(class_5134.field_23716).method_6194());
        assertEquals(0.95, zombie.method_5996(class_5134.field_47760).method_6194());
        assertEquals(200.0, zombie.method_5996(class_5134.field_23717).method_6194());
        // An attribute the mod doesn't set for the type keeps the attribute's own defaultValue.
        assertEquals(class_5134.field_23718.defaultValue, zombie.method_5996(class_5134.field_23718).method_6194());
        assertEquals(5.0, creeper.method_5996(class_5134.field_23716).method_6194());
        assertEquals(100.0, creeper.method_5996(class_5134.field_23717).method_6194());
        // Another entity type built with the same class gets its own value, so defaults follow the
        // type, not the Java class.
        assertEquals(200.0, new class_1588(class_1299.field_38095, world).method_5996(class_5134.field_23716).method_6194());
    }

    @Test
    void overworldBiomesGetTheExtraSpawnsAndOthersNone() {
        List<String> spawns = BiomeModifications.spawnsFor(new BiomeSelectionContext("plains", true)).stream()
                .map(s -> s.group() + " " + s.type().method_35050() + " " + s.weight() + " " + s.minGroupSize() + "-" + s.maxGroupSize()).toList();

        assertEquals(List.of("field_6302 field_6051 1000 8-15", "field_6302 field_6137 300 2-4"), spawns);
        assertEquals(List.of(), BiomeModifications.spawnsFor(new BiomeSelectionContext("nether_wastes", false)));
    }

    @Test
    void golemsLoadWith300HealthOnceAndOtherMobsAsTheyAre() {
        // The fresh golem gets a base and health of 300. The wounded one, whose base is already
        // 300, keeps its 100 health, so joining the world does not heal it. The zombie keeps its
        // 15.
        class_1439 golem = TestWorlds.add(world, new class_1439(class_1299.field_6147, world), 0, 0, 0);
        class_1439 wounded = new class_1439(class_1299.field_6147, world);
        wounded.method_5996(class_5134.field_23716).method_6192(300.0);
        wounded.method_6033(100.0F);
        TestWorlds.add(world, wounded, 0, 0, 0);
        class_1588 zombie = TestWorlds.add(world, new class_1588(class_1299.field_6051, world), 0, 0, 0);

        assertEquals(300.0, golem.method_5996(class_5134.field_23716).method_6201());
        assertEquals(300.0F, golem.getHealth());
        assertEquals(100.0F, wounded.getHealth());
        assertEquals(15.0F, zombie.getHealth());
    }

    /** Golems in a new world after a mob at (3, 0, 4) is initialised with the reason. */
    private static long golemsAfterInit(boolean golem, class_3730 reason) throws Exception {
        class_3218 world = TestWorlds.server().method_30002();
        class_1308 mob = golem ? new class_1439(class_1299.field_6147, world) : new class_1588(class_1299.field_6051, world);
        // The mob is only positioned and never added, so the count sees just the golems that
        // initialising it puts at exactly (3, 0, 4).
        mob.method_5859(3, 0, 4);
        mob.method_5943(world, world.method_8404(mob.method_24515()), reason, null);
        return world.entities.stream().filter(e -> e instanceof class_1439 && e.method_19538().method_1022(new class_243(3, 0, 4)) == 0).count();
    }

    @Test
    void golemsSpawnedForAReasonBringTwoMoreAndNoOtherDoes() throws Exception {
        // Three reasons bring two golems each; field_16463 brings none, and a non-golem brings
        // none even with a reason that works for golems.
        assertEquals(2, golemsAfterInit(true, class_3730.field_16472));
        assertEquals(2, golemsAfterInit(true, class_3730.field_16474));
        assertEquals(2, golemsAfterInit(true, class_3730.field_16459));
        assertEquals(0, golemsAfterInit(true, class_3730.field_16463));
        assertEquals(0, golemsAfterInit(false, class_3730.field_16472));
    }

    @Test
    void villagersNeverSummonGolems() {
        assertFalse(new class_1646(class_1299.field_6077, world).method_20687(24000L));
    }
}
