package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

// Stand-in for the game's goal selector: goals by priority; a tick starts, keeps or stops each.
public class class_1355 {
    private final TreeMap<Integer, List<class_1352>> goals = new TreeMap<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.computeIfAbsent(priority, p -> new ArrayList<>()).add(goal);
    }

    /** (host side) */
    public void tick() {
        // Goals here share no control flags, so none stops another, unlike the game's selector.
        for (List<class_1352> list : goals.values()) {
            for (class_1352 goal : list) {
                if (!running.contains(goal)) {
                    if (goal.method_6264()) {
                        goal.method_6269();
                        running.add(goal);
                    }
                } else if (!goal.method_6266()) {
                    goal.method_6270();
                    running.remove(goal);
                }
            }
        }
    }
}
