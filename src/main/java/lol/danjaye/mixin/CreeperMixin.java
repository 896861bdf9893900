/*
 * Adds a goal to class_1548 at the start of its method_5959: priority 1 gets a new class_1400
 * aimed at class_1439 with the flag true.
 */
package lol.danjaye.mixin;

import net.minecraft.class_1355;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1548.class)
public class CreeperMixin {
    @Inject(method = "method_5959", at = @At("HEAD"))
    public void registerGoals(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not statically a
        // class_1548; at runtime this is the target instance.
        class_1548 mob = (class_1548) (Object) this;
        class_1355 goals = ((MobGoalAccessorMixin) this).getGoalSelector();
        goals.method_6277(1, new class_1400<>(mob, class_1439.class, true));
    }
}
