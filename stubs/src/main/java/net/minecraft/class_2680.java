package net.minecraft;

// Stand-in for the game's block state: air or a solid block.
public enum class_2680 {
    AIR, SOLID;

    public boolean method_26215() {
        return this == AIR;
    }

    public boolean method_26216() {
        return this == SOLID;
    }
}
