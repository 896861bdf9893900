package net.minecraft;

// Stand-in for the game's server world access.
public interface class_5425 {
    class_3218 method_8410();
}
