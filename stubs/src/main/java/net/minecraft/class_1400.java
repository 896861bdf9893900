package net.minecraft;

import java.util.Comparator;

// Stand-in for the game's target goal: the nearest entity of a class in follow range that the mob
// may target (and can see, where asked).
public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final boolean mustSee;
    private T found;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean mustSee) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.mustSee = mustSee;
    }

    @Override
    public boolean method_6264() {
        // Searched every tick here; the game searches only on random ticks.
        double range = mob.method_5996(class_5134.field_23717).method_6194();
        class_243 pos = mob.method_19538();
        found = mob.method_37908().method_18467(targetClass, mob.method_5829().method_1014(range)).stream()
                .filter(e -> e != mob && e.method_19538().method_1022(pos) <= range && mob.method_18395(e) && (!mustSee || mob.method_6057(e)))
                .min(Comparator.comparingDouble(e -> e.method_19538().method_1022(pos))).orElse(null);
        return found != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(found);
    }
}
