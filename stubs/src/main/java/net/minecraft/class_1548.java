package net.minecraft;

// Stand-in for the game's creeper: its own goal set-up and its ignition.
public class class_1548 extends class_1588 {
    /** Set once the creeper is lit (host side). */
    public boolean ignited;

    public class_1548(class_1299<?> type, class_3218 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
    }

    public void method_7004() {
        ignited = true;
    }

    public static class_5132.class_5133 method_26908() {
        return new class_5132.class_5133();
    }
}
