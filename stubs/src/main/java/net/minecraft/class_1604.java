package net.minecraft;

// Stand-in for a game mob class: its attribute builder.
public class class_1604 {
    public static class_5132.class_5133 method_26919() {
        return new class_5132.class_5133();
    }
}
