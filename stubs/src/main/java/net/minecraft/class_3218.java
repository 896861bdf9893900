package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

// Stand-in for the game's server world: its entities, solid blocks and block light; no chunks.
public class class_3218 implements class_5425 {
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<class_2338> solidBlocks = new HashSet<>();
    public final Map<class_2338, Integer> blockLight = new HashMap<>();

    @Override
    public class_3218 method_8410() {
        return this;
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.intersects(e.method_5829()) && predicate.test(e)).toList();
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> true);
    }

    public class_2680 method_8320(class_2338 pos) {
        return solidBlocks.contains(pos) ? class_2680.SOLID : class_2680.AIR;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        return blockLight.getOrDefault(pos, 0);
    }

    /** The first solid block on the segment, or a miss. */
    public class_3965 method_17742(class_3959 context) {
        // Samples the segment every eighth of a block and counts blocks as full cubes, so a block
        // the segment only clips at a corner can be missed; the game walks every block crossed and
        // uses block shapes.
        for (class_2338 pos : blocksAlong(context.start, context.end)) {
            if (method_8320(pos).method_26216()) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.MISS, class_2338.method_49638(context.end));
    }

    /**
     * Always true, even for an entity already added; the game refuses such a duplicate.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public class_1266 method_8404(class_2338 pos) {
        return new class_1266();
    }

    /** Runs every mob's goals (host side). */
    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity instanceof class_1308 mob) {
                mob.field_6201.tick();
            }
        }
    }

    /** The blocks that the segment from a to b passes through, in order (host side). */
    public List<class_2338> blocksAlong(class_243 a, class_243 b) {
        List<class_2338> blocks = new ArrayList<>();
        int steps = (int) Math.ceil(a.method_1022(b) * 8);
        for (int i = 0; i <= steps; i++) {
            class_2338 pos = class_2338.method_49638(a.method_1019(b.method_1020(a).method_1021(steps == 0 ? 0 : (double) i / steps)));
            if (blocks.isEmpty() || !blocks.get(blocks.size() - 1).equals(pos)) {
                blocks.add(pos);
            }
        }
        return blocks;
    }
}
