package net.minecraft;

import java.util.List;

// Stand-in for the game's path: its nodes, and whether its end is within range of its target.
public class class_11 {
    private final List<class_9> nodes;
    private final class_2338 target;
    private final int range;

    public class_11(List<class_9> nodes, class_2338 target, int range) {
        this.nodes = nodes;
        this.target = target;
        this.range = range;
    }

    public int method_38() {
        return nodes.size();
    }

    public class_9 method_45() {
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }

    public boolean method_21655() {
        class_9 end = method_45();
        return end != null && new class_2338(end.field_40, end.field_39, end.field_38).method_10262(target) <= range * range;
    }
}
