/*
 * Changes class_1439 in three ways. At the start of method_6121 it picks up to four other nearby
 * class_1309 entities and launches each one. After method_5959 it registers two extra goals.
 * method_5973 is forced to return true for field_6046.
 */
package lol.danjaye.mixin;

import java.util.List;

import lol.danjaye.entity.ai.goal.IronGolemDefendRaidGoal;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1355;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1548;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1439.class)
public class IronGolemMixin {
    @Inject(
            at = @At("HEAD"),
            method = "method_6121"
    )
    private void attack(class_3218 serverLevel, class_1297 entity, CallbackInfoReturnable<Boolean> cir){
        class_1439 golem = (class_1439) (Object) this;
        double forwardOffset = 2.5;
        double boxRadius = 1.0;
        class_243 lookDirection = golem.method_5720();
        // method_989 receives the look vector's x and z times 2.5, with zero for y, and
        // method_1014 then receives 1.0, so the search area follows the horizontal facing only.
        class_238 searchBox = golem.method_5829()
                .method_989(lookDirection.field_1352 * forwardOffset, 0, lookDirection.field_1350 * forwardOffset)
                .method_1014(boxRadius);
        List<class_1309> nearbyMobs = serverLevel.method_8390(class_1309.class, searchBox, target -> target != golem);
        double forwardStrength = 0.7;
        double upwardStrength = 0.9;
        class_243 impulse = new class_243(
                lookDirection.field_1352 * forwardStrength,
                upwardStrength,
                lookDirection.field_1350 * forwardStrength
        );

        int mobCount = 0;
        for (class_1309 mob : nearbyMobs) {
            //Condition to apply knockback
            if (!mob.method_24828() || mob == entity || !golem.method_18395(mob) || mob.method_5864() == class_1299.field_6147 || mob.method_5864() == class_1299.field_6077) {
                continue;
            }

            //Maximum Mobs That Get Launched
            if(mobCount == 4){
                break;
            }
            mobCount += 1;

            mob.method_64397(serverLevel, golem.method_48923().method_48812(golem), 6.0F);

            // --- Apply Velocity ---
            double knockbackResistance = mob.method_5996(class_5134.field_23718).method_6194();
            // For example, a look vector with x 1 and z 0 and a resistance of 0.4 gives (0.42,
            // 0.54, 0), and a resistance of 1 gives zero.
            double effectiveStrength = 1.0 - knockbackResistance;
            mob.method_18799(impulse.method_1021(effectiveStrength));
            mob.field_6007 = true;

            // --- Sync Motion ---
            class_2743 packet = new class_2743(mob);
            for (class_3222 player : serverLevel.method_18456()) {
                player.field_13987.method_14364(packet);
            }
        }
    }

    /**
     * method_6264 only defers to the parent, so this behaves like class_1400 itself.
     */
    public static class ForcedTargetGoal<T extends class_1309> extends class_1400<T> {
        public ForcedTargetGoal(class_1308 mob, Class<T> targetClass, boolean mustSee) {
            super(mob, targetClass, mustSee);
        }

        @Override
        public boolean method_6264() {
            return super.method_6264();
        }
    }

    @Inject(
            method = "method_5959",
            at = @At("TAIL")
    )
    private void addCustomGoal(CallbackInfo ci) {
        class_1439 golem = (class_1439) (Object) this;
        class_1355 goals = ((MobGoalAccessorMixin) this).getGoalSelector();
        // Injecting at TAIL adds these after the method's own goals, at priority 1 (aimed at
        // class_1548) and priority 2.
        goals.method_6277(1, new ForcedTargetGoal<>(golem, class_1548.class, true));
        goals.method_6277(2, new IronGolemDefendRaidGoal(golem));
    }

    @Inject(method = "method_5973", at = @At("HEAD"), cancellable = true)
    private void allowCreeperAttacks(class_1299<?> entityType, CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value on the cancellable callback ends method_5973 at once with true,
        // and other types run the original body.
        if (entityType == class_1299.field_6046) {
            cir.setReturnValue(true);
        }
    }
}
