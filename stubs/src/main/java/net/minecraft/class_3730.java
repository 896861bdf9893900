package net.minecraft;

// Stand-in for the game's spawn reasons that the mod names.
public enum class_3730 {
    field_16472, field_16474, field_16459, field_16463
}
