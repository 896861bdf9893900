package net.minecraft;

// Stand-in for the game's iron golem: its own goal set-up, its target check and its melee hit.
public class class_1439 extends class_1308 {
    public class_1439(class_1299<?> type, class_3218 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
    }

    /** The golem leaves creepers alone. */
    @Override
    public boolean method_5973(class_1299<?> type) {
        return type != class_1299.field_6046 && super.method_5973(type);
    }

    /** A melee hit of 15. */
    public boolean method_6121(class_3218 world, class_1297 target) {
        // Fixed here; the game adds randomness.
        return target instanceof class_1309 living && living.method_64397(world, method_48923().method_48812(this), 15.0F);
    }
}
