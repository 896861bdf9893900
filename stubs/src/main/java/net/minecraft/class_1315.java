package net.minecraft;

// Stand-in for the game's spawn data; the mod only hands it on.
public interface class_1315 {
}
