package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

// Stand-in for the game's living entity: attributes from its type's builder, health, damage, sight.
public class class_1309 extends class_1297 {
    private final class_5132.class_5133 defaults;
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private float health;
    /** The source of the last damage taken (host side). */
    public class_1282 lastDamageSource;

    public class_1309(class_1299<?> type, class_3218 world) {
        super(type, world);
        this.defaults = FabricDefaultAttributeRegistry.get(type);
        this.health = (float) method_5996(class_5134.field_23716).method_6194();
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324(defaults.value(a)));
    }

    /** Kept between 0 and the max health. */
    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, (float) method_5996(class_5134.field_23716).method_6194()));
    }

    /** (host side) */
    public float getHealth() {
        return health;
    }

    public boolean method_29504() {
        return health <= 0;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        lastDamageSource = source;
        method_6033(health - amount);
        return true;
    }

    /** No solid block between the two entities' eyes, one block above their feet. */
    public boolean method_6057(class_1297 other) {
        // The eye is fixed one block above the feet here; the game uses each entity's own eye
        // height.
        class_243 eye = new class_243(0, 1, 0);
        class_3959 ray = new class_3959(method_19538().method_1019(eye), other.method_19538().method_1019(eye), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this);
        return world.method_17742(ray).method_17783() != class_239.class_240.field_1332;
    }
}
