package net.minecraft;

// Stand-in for the game's mob: goal selector, navigation, target and spawn set-up.
public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;

    public class_1308(class_1299<?> type, class_3218 world) {
        super(type, world);
        // The game calls this only when the world is server-side; this stub calls it every time.
        method_5959();
    }

    protected void method_5959() {
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) {
        return data;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public boolean method_5973(class_1299<?> type) {
        return true;
    }

    public boolean method_18395(class_1309 target) {
        return method_5973(target.method_5864());
    }
}
