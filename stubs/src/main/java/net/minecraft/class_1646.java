package net.minecraft;

// Stand-in for the game's villager: its golem check alone.
public class class_1646 extends class_1308 {
    public class_1646(class_1299<?> type, class_3218 world) {
        super(type, world);
    }

    public boolean method_20687(long time) {
        return true;
    }
}
