package net.minecraft;

// Stand-in for the game's damage source: who dealt it.
public record class_1282(class_1297 attacker) {
}
