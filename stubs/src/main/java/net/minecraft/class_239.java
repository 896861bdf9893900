package net.minecraft;

// Stand-in for the game's hit result: its type.
public class class_239 {
    private final class_240 type;

    protected class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }

    public enum class_240 {
        MISS, field_1332
    }
}
