/*
 * On every 40th serverTick call, looks at each player of the given world and drives the monsters
 * that target that player toward a breach block. Stuck class_1588 entities within 48 are grouped
 * by where their paths end, and the largest group of three or more is kept. A block raycast from
 * that group to the player picks the breach block. A class_1548 that can path there is found or
 * spawned, walked to it and ignited when close, while the group moves away; without one, the group
 * walks to the block itself. tickCounter is static, so all worlds and callers share one count.
 */
package lol.danjaye.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_11;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class SiegeManager {

    private static final int TICK_INTERVAL = 40;
    private static int tickCounter = 0;

    public static void serverTick(class_3218 world) {
        tickCounter++;
        // Calls 1 to 39 return early; the 40th resets the count to 0 and continues, so 40 calls
        // separate one run from the next.
        if (tickCounter < TICK_INTERVAL) return;
        tickCounter = 0;

        for (class_3222 player : world.method_18456()) {
            processPlayerSiege(world, player);
        }
    }

    private static void processPlayerSiege(class_3218 world, class_3222 player) {

        class_238 searchBox = player.method_5829().method_1014(48.0);
        // A monster is kept only when method_5968 returns this exact player object, compared by
        // reference.
        List<class_1588> nearbyMonsters = world.method_8390(
                class_1588.class,
                searchBox,
                monster -> monster.method_5968() == player
        );

        System.out.println("[Siege] Player: " + player.method_5477().getString() +
                " | Nearby targeting monsters: " + nearbyMonsters.size());

        // --- Identify stuck monsters ---
        Map<class_1588, class_2338> stuckMonsters = new HashMap<>();

        for (class_1588 monster : nearbyMonsters) {
            // class_1548 entities never enter stuckMonsters, so the cluster never contains one.
            if (monster instanceof class_1548) continue;

            class_11 path = monster.method_5942().method_6345();
            // A monster counts as stuck when it has no path or when method_21655 on its path is
            // false.
            boolean canReach = path != null && path.method_21655();

            if (canReach) continue;

            // The stuck position uses the coordinates of the path's method_45 node, or the
            // monster's own method_24515 block when there is no path or no such node.
            class_2338 lastPos = (path != null && path.method_45() != null)
                    ? new class_2338(
                        path.method_45().field_40,
                        path.method_45().field_39,
                        path.method_45().field_38
                    )
                    : monster.method_24515();

            stuckMonsters.put(monster, lastPos);

            System.out.println("[Siege]   Stuck: " +
                    monster.method_5864().method_35050() +
                    " @ " + monster.method_24515() +
                    " | path=null:" + (path == null) +
                    " canReach:" + canReach +
                    " | stuckPos: " + lastPos);
        }

        System.out.println("[Siege] Stuck monster count: " + stuckMonsters.size());

        // --- Cluster detection ---
        List<class_1588> cluster = new ArrayList<>();
        class_2338 clusterCenter = null;

        Set<class_1588> visited = new HashSet<>();

        // Each monster not yet visited seeds a group of every other stuck monster whose position
        // is within 6.0 of the seed's by method_19771; those members are marked visited and never
        // seed their own group. Membership is tested only against the seed, a monster already
        // grouped can still join a later group, and HashMap order decides which monster seeds
        // first.
        for (Map.Entry<class_1588, class_2338> entry : stuckMonsters.entrySet()) {
            if (visited.contains(entry.getKey())) continue;

            List<class_1588> currentGroup = new ArrayList<>();
            currentGroup.add(entry.getKey());
            class_2338 basePos = entry.getValue();

            for (Map.Entry<class_1588, class_2338> checkEntry : stuckMonsters.entrySet()) {
                if (checkEntry.getKey() == entry.getKey()) continue;
                if (basePos.method_19771(checkEntry.getValue(), 6.0)) {
                    currentGroup.add(checkEntry.getKey());
                    visited.add(checkEntry.getKey());
                }
            }
            visited.add(entry.getKey());

            System.out.println("[Siege] Group candidate size: " +
                    currentGroup.size() + " @ " + basePos);

            // Only groups of 3 or more qualify, and a later group must be strictly larger; e.g.
            // two groups of 4 keep the first, with its seed position as center.
            if (currentGroup.size() >= 3 && currentGroup.size() > cluster.size()) {
                cluster = currentGroup;
                clusterCenter = basePos;
                System.out.println("[Siege] New best cluster: size=" +
                        cluster.size() + " center=" + clusterCenter);
            }
        }

        // clusterCenter stays null exactly when no group qualified, which leaves cluster as the
        // empty starting list.
        if (clusterCenter == null || cluster.isEmpty()) {
            System.out.println("[Siege] No qualifying cluster found this tick");
            return;
        }

        System.out.println("[Siege] Final cluster: " +
                cluster.size() + " mobs @ " + clusterCenter);

        // --- Raycast wall breach point ---
        class_2338 breachBlock = findWallBreachPoint(world, clusterCenter, player);
        if (breachBlock == null) {
            System.out.println("[Siege] No breach point found (raycast missed wall)");
            return;
        }

        System.out.println("[Siege] Breach target: " + breachBlock);

        // --- Find or spawn tactical creeper ---
        class_1548 tacticalCreeper = world.method_18467(
                class_1548.class,
                player.method_5829().method_1014(128.0)
        ).stream().filter(creeper -> {
                    // A candidate is picked when method_6348 toward the breach block gives a path
                    // with more than zero method_38 nodes; method_21655 is only logged, and the
                    // first such class_1548 within 128 of the player wins.
                    class_11 p = creeper.method_5942()
                            .method_6348(breachBlock, 0);

                    boolean reachable = p != null && p.method_38() > 0;

                    System.out.println("[Siege]   Creeper @ " + creeper.method_24515() +
                            " | path null: " + (p == null) +
                            " | nodeCount: " + (p != null ? p.method_38() : -1) +
                            " | canReach: " + (p != null && p.method_21655()));

                    return reachable;
                }
        ).findFirst().orElse(null);

        if (tacticalCreeper == null) {
            System.out.println("[Siege] No viable creeper found nearby — spawning one");

            class_2338 spawnPos = null;

            // Search around the cluster for a dark air block with a floor
            for (int dx = -8; dx <= 8 && spawnPos == null; dx++) {
                for (int dz = -8; dz <= 8 && spawnPos == null; dz++) {
                    for (int dy = -2; dy <= 2 && spawnPos == null; dy++) {

                        class_2338 candidate = clusterCenter.method_10069(dx, dy, dz);

                        // A candidate needs method_26215 true at its own block, method_26216 true
                        // on the block below, and a field_9282 light value of 7 or less.
                        boolean isAir = world.method_8320(candidate).method_26215();
                        boolean hasFloor = world.method_8320(candidate.method_10074()).method_26216();
                        boolean safe = world.method_8314(class_1944.field_9282, candidate) <= 7;

                        if (isAir && hasFloor && safe) {
                            spawnPos = candidate;
                        }
                    }
                }
            }

            if (spawnPos != null) {

                // The class_1548 is built and placed at the block's horizontal center (+0.5)
                // before any path test; it is added by method_8649 only if that path has nodes,
                // and otherwise it is never added to the world.
                class_1548 testCreeper = new class_1548(
                        class_1299.field_6046, world);
                testCreeper.method_5859(
                        spawnPos.method_10263() + 0.5,
                        spawnPos.method_10264(),
                        spawnPos.method_10260() + 0.5
                );

                class_11 spawnPath = testCreeper.method_5942().method_6348(breachBlock, 0);

                boolean spawnReachable = spawnPath != null && spawnPath.method_38() > 0;

                System.out.println("[Siege] Spawn candidate " + spawnPos +
                        " can reach breach: " + spawnReachable);

                if (spawnReachable) {
                    world.method_8649(testCreeper);
                    testCreeper.method_5980(player);
                    tacticalCreeper = testCreeper;

                    System.out.println("[Siege] Creeper spawned @ " + spawnPos);
                } else {
                    System.out.println("[Siege] Spawn position unreachable — discarding");
                }
            }
        }

        // --- Send creeper to breach, cluster backs off ---
        if (tacticalCreeper != null) {

            System.out.println("[Siege] Tactical creeper selected @ " +
                    tacticalCreeper.method_24515() +
                    " | dist to breach: " +
                    tacticalCreeper.method_24515().method_10262(breachBlock));

            // Creeper moves to breach
            tacticalCreeper.method_5942().method_6337(
                    breachBlock.method_10263(),
                    breachBlock.method_10264(),
                    breachBlock.method_10260(),
                    1.25
            );

            // Creeper detonates at breach
            if (tacticalCreeper.method_24515().method_19771(breachBlock, 3)) {

                System.out.println("[Siege] Creeper close enough — IGNITING");

                // Reached only when method_19771 puts the block position within 3 of the breach
                // block. This check follows the move order in the same run, so an entity farther
                // away is ignited only on a later run that selects it again.
                tacticalCreeper.method_7004();
            }

            // Others retreat *away from the breach point*
            for (class_1588 groupMob : cluster) {

                // Direction away from breach
                class_243 backOffPos = groupMob.method_19538()
                        .method_1020(breachBlock.method_46558())
                        .method_1029()
                        .method_1021(8.0); // distance to run back

                // runTo is the mob position plus the offset above (method_1019), made a block
                // position by method_49638; the offset comes from the mob position and the breach
                // center through method_1020, method_1029 and method_1021 with 8.0.
                class_2338 runTo = class_2338.method_49638(groupMob.method_19538().method_1019(backOffPos));

                System.out.println("[Siege]   " +
                        groupMob.method_5864().method_35050() +
                        " backing off to " + runTo);

                groupMob.method_5942()
                        .method_6337(runTo.method_10263(), runTo.method_10264(), runTo.method_10260(), 1.00);
            }

        } else {
            // Fallback: push toward breach anyway
            System.out.println("[Siege] No viable creeper found — cluster pressing wall directly");

            // With no class_1548, every cluster member is sent to the breach block with 1.00 as
            // the last argument.
            for (class_1588 groupMob : cluster) {
                groupMob.method_5942()
                        .method_6337(
                                breachBlock.method_10263(),
                                breachBlock.method_10264(),
                                breachBlock.method_10260(),
                                1.00
                        );
            }
        }
    }

    // -------------------------------------------------------------------------

    private static class_2338 findWallBreachPoint(
            class_3218 world,
            class_2338 clusterCenter,
            class_3222 player) {

        // The ray starts at the cluster block's method_46558 point and ends at the player's
        // position, with the player passed as the context entity.
        class_243 start = clusterCenter.method_46558();
        class_243 end   = player.method_19538();

        System.out.println("[Siege] Raycasting breach: " + start + " -> " + end);

        class_3965 hitResult = world.method_17742(new class_3959(
                start,
                end,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        System.out.println("[Siege] Raycast hit type: " +
                hitResult.method_17783() +
                (hitResult.method_17783() == class_239.class_240.field_1332
                        ? " @ " + hitResult.method_17777()
                        : ""));

        // Only a field_1332 hit returns its block position; any other result gives null, and the
        // caller stops for this player.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return hitResult.method_17777();
        }

        return null;
    }
}
