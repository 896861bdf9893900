package net.minecraft;

// Stand-in for the game's entity attribute: its default value.
public class class_1320 {
    public final double defaultValue;

    public class_1320(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
