package net.minecraft;

// Stand-in for the game's hostile mob.
public class class_1588 extends class_1308 {
    public class_1588(class_1299<?> type, class_3218 world) {
        super(type, world);
    }
}
