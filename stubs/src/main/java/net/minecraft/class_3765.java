package net.minecraft;

// Stand-in for the game's raid; the mod only checks that a raider has one.
public class class_3765 {
}
