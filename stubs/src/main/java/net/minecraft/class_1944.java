package net.minecraft;

// Stand-in for the game's light types: block light only.
public enum class_1944 {
    field_9282
}
