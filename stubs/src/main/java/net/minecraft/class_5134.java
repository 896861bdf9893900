package net.minecraft;

// Stand-in for the game's attribute list: the attributes the mod names, with their defaults.
public class class_5134 {
    public static final class_1320 field_23716 = new class_1320(20.0);
    public static final class_1320 field_47760 = new class_1320(0.0);
    public static final class_1320 field_23717 = new class_1320(32.0);
    public static final class_1320 field_23718 = new class_1320(0.0);
}
