package net.minecraft;

// Stand-in for the game's entity: position, box, look, ground flag and velocity; no physics.
public class class_1297 {
    private final class_1299<?> type;
    protected final class_3218 world;
    private class_243 pos = new class_243(0, 0, 0);
    /** Look direction, ground flag and velocity (host side). */
    public class_243 look = new class_243(0, 0, 1);
    public boolean onGround = true;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6007;

    public class_1297(class_1299<?> type, class_3218 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_3218 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public void method_5859(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    /** A box 0.6 wide and 1.8 high standing on the position. */
    public class_238 method_5829() {
        // Every entity gets the same 0.6 by 1.8 box; the game sizes it by entity type.
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    public class_243 method_5720() {
        return look;
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }
}
