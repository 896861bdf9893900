/*
 * After class_1308's method_5943 returns, a class_1439 instance whose spawn reason is field_16472,
 * field_16474 or field_16459 triggers two spawnNewGolem calls at its position. Each call builds a
 * new class_1439, sets its position, runs method_5943 on it with field_16463, then passes it to
 * method_8649.
 */
package lol.danjaye.mixin;

import java.util.List;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_243;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public class MobMixin {
    public void spawnNewGolem(class_5425 serverLevelAccessor, class_243 position){
        class_1439 golem = new class_1439(class_1299.field_6147, serverLevelAccessor.method_8410());
        golem.method_33574(position);
        // field_16463 is not one of the three reasons checked in finalizeSpawn, so a golem made
        // here never triggers more golems through that check.
        golem.method_5943(serverLevelAccessor, serverLevelAccessor.method_8410().method_8404(golem.method_24515()), class_3730.field_16463, null);
        serverLevelAccessor.method_8410().method_8649(golem);
    }
    public void spawnNewVillager(class_5425 serverLevelAccessor, class_243 position){
        class_1646 villager = new class_1646(class_1299.field_6077, serverLevelAccessor.method_8410());
        villager.method_33574(position);
        villager.method_5943(serverLevelAccessor, serverLevelAccessor.method_8410().method_8404(villager.method_24515()), class_3730.field_16463, null);
        serverLevelAccessor.method_8410().method_8649(villager);
    }

    @Inject(
            method = "method_5943",
            at = @At("RETURN")
    )
    private void finalizeSpawn(class_5425 serverLevelAccessor, class_1266 difficultyInstance, class_3730 entitySpawnReason, @Nullable class_1315 spawnGroupData, CallbackInfoReturnable<class_1315> cir){
        // The cast through Object lets the pattern test see the runtime type, and the bound entity
        // supplies the position for both new golems.
        if((Object)this instanceof class_1439 entity){
            if (List.of(class_3730.field_16472, class_3730.field_16474, class_3730.field_16459).contains(entitySpawnReason)){
                spawnNewGolem(serverLevelAccessor, entity.method_19538());
                spawnNewGolem(serverLevelAccessor, entity.method_19538());
                System.out.println("Hi there guys!");
            }
        }
    }
}
