package net.minecraft;

// Stand-in for the game's entity velocity packet.
public class class_2743 {
    public final class_1297 entity;

    public class_2743(class_1297 entity) {
        this.entity = entity;
    }
}
