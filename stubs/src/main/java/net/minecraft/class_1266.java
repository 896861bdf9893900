package net.minecraft;

// Stand-in for the game's local difficulty; the mod only hands it on.
public class class_1266 {
}
