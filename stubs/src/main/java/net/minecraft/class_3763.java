package net.minecraft;

// Stand-in for the game's raider: its raid and its flag, set by the host.
public class class_3763 extends class_1588 {
    public class_3765 raid;
    public boolean flag;

    public class_3763(class_1299<?> type, class_3218 world) {
        super(type, world);
    }

    public class_3765 method_16478() {
        return raid;
    }

    public boolean method_16219() {
        return flag;
    }
}
