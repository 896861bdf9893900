package net.minecraft;

// Stand-in for a game mob class: its attribute builder.
public class class_7298 {
    public static class_5132.class_5133 method_42655() {
        return new class_5132.class_5133();
    }
}
