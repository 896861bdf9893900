package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_5132;

// Stand-in for Fabric API's default attribute registry: a builder per entity type.
public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132.class_5133> BUILDERS = new HashMap<>();

    public static void register(class_1299<?> type, class_5132.class_5133 builder) {
        BUILDERS.put(type, builder);
    }

    /** The type's builder, or one of defaults (host side). */
    public static class_5132.class_5133 get(class_1299<?> type) {
        return BUILDERS.getOrDefault(type, new class_5132.class_5133());
    }
}
