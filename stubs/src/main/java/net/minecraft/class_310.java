package net.minecraft;

// Stand-in for the game client; with no renderer, its run returns at once.
public class class_310 {
    public void method_1514() {
    }
}
