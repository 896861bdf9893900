/*
 * Steers a class_1439 toward raiders it has collected, as long as none of them is both in its
 * method_6057 sight and within 16. A persistent list gains at most one new class_3763 per
 * getRaidTargets call and loses entries whose method_29504 is true during
 * hasLineOfSightToAnyRaider. method_6264 and method_6266 combine these tests, method_6269 sends
 * the golem near the list's mean position, and method_6270 stops it and empties the list.
 */
package lol.danjaye.entity.ai.goal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_243;
import net.minecraft.class_3763;

public class IronGolemDefendRaidGoal extends class_1352{

    private final class_1439 golem;

    public IronGolemDefendRaidGoal(class_1439 golem) {
        this.golem = golem;
    }

    public boolean method_6264(){
        if (hasLineOfSightToAnyRaider()) {
            return false;
        }
        else{
            // Each getRaidTargets call here may append a raider, so this check alone can grow the
            // list by two.
            return getRaidTargets() != null && !getRaidTargets().isEmpty() && !hasLineOfSightToAnyRaider();
        }
    }

    public boolean method_6266(){
        return !hasLineOfSightToAnyRaider() && 
            !golem.method_5942().method_6357() && 
                getRaidTargets() != null && 
                    !getRaidTargets().isEmpty();
    }

    public void method_6269(){
        class_243 loc = getMeanLocation(getRaidTargets().stream().map(class_1297::method_19538).collect(Collectors.toList()));

        golem.method_5942().method_6340();

        //Move somewhat nearby to the location
        Random rand = new Random();
        // Each horizontal axis gets loc plus nextDouble()*32-16, an offset in [-16, 16); e.g.
        // nextDouble 0.25 gives -8. The height stays at the mean height.
        golem.method_5942().method_6337(loc.field_1352 + rand.nextDouble() * 32-16, loc.field_1351, loc.field_1350 + rand.nextDouble() * 32-16, 1);
    }

    public void method_6270(){
        golem.method_5942().method_6340();
        clearRaidTargets();
    }


    /**
     * Averages each axis, e.g. (0,64,0) and (10,66,4) give (5,65,2); an empty list gives NaN on
     * every axis, since 0.0/0 is NaN in double division.
     */
    public static class_243 getMeanLocation(List<class_243> locations) {
        double totalX = 0;
        double totalY = 0;
        double totalZ = 0;

        for (class_243 loc : locations) {
            totalX += loc.field_1352;
            totalY += loc.field_1351;
            totalZ += loc.field_1350;
        }

        return new class_243(
                totalX / locations.size(),
                totalY / locations.size(),
                totalZ / locations.size()
        );
    }

    /**
     * Appends to the persistent list instead of rebuilding it, skipping raiders already in it.
     */
    public List<class_3763> getRaidTargets(){

        for (class_3763 raider : golem.method_37908().method_18467(
                class_3763.class, 
                golem.method_5829().method_1014(200.0)
            )) {

            // A raider qualifies if method_16478 is non-null or method_16219 is true, its
            // method_1022 value to the golem is at most 200, and contains finds no equal entry, so
            // no raider is listed twice.
            if ((raider.method_16478() != null || raider.method_16219()) && raider.method_19538().method_1022(golem.method_19538()) <= 200 && !raiderTargets.contains(raider)) {
                this.addRaidTarget(raider);
                break; //Only the first new matching raider is added per call
            }
        }

        return raiderTargets;
    }

    public void addRaidTarget(class_3763 raider){
        raiderTargets.add(raider);
    }

    private final List<class_3763> raiderTargets = new ArrayList<>();

    public boolean hasLineOfSightToAnyRaider() {
        boolean foundRaider = false;
        Iterator<class_3763> i = raiderTargets.iterator();
        while (i.hasNext()) {
            class_3763 raider = i.next();
            // Removal goes through the iterator so the list can shrink mid-loop; the scan stops at
            // the first raider in sight, leaving later entries unpruned this time.
            if (raider.method_29504()) { i.remove(); continue; }
            if (golem.method_6057(raider) && golem.method_19538().method_1022(raider.method_19538()) <= 16) {
                foundRaider = true;
                break;
            }
        }
        return foundRaider;
    }

    public boolean clearRaidTargets(){
        raiderTargets.clear();
        return true;
    }

}
