package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

// Stand-in for Fabric API's biome modifications: the added spawns.
public final class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    public record Spawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
        // This only records the spawn; Fabric API adds it to matching biomes.
        SPAWNS.add(new Spawn(selector, group, type, weight, minGroupSize, maxGroupSize));
    }

    /** The added spawns whose selector takes the biome (host side). */
    public static List<Spawn> spawnsFor(BiomeSelectionContext biome) {
        return SPAWNS.stream().filter(s -> s.selector().test(biome)).toList();
    }
}
