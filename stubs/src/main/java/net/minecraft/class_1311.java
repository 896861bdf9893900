package net.minecraft;

// Stand-in for the game's spawn groups: the monster group.
public enum class_1311 {
    field_6302
}
