package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's mob navigation: straight-line paths; the mob itself is not moved.
public class class_1408 {
    private final class_1308 mob;
    private class_11 path;
    /** Where the mob was last sent and at what speed (host side). */
    public class_243 destination;
    public double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /** The blocks on the line from the mob toward the target, ending before the first solid block. */
    public class_11 method_6348(class_2338 target, int range) {
        List<class_9> nodes = new ArrayList<>();
        class_3218 world = mob.method_37908();
        // A straight line cut at a solid block; the game paths around obstacles.
        for (class_2338 pos : world.blocksAlong(mob.method_24515().method_46558(), target.method_46558())) {
            if (world.method_8320(pos).method_26216()) {
                break;
            }
            nodes.add(new class_9(pos.x(), pos.y(), pos.z()));
        }
        return new class_11(nodes, target, range);
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.destination = new class_243(x, y, z);
        this.speed = speed;
        this.path = method_6348(class_2338.method_49638(destination), 0);
        return path.method_38() > 0;
    }

    public class_11 method_6345() {
        return path;
    }

    public boolean method_6357() {
        return path == null;
    }

    public void method_6340() {
        path = null;
    }
}
