/*
 * Cancels class_1646's method_20687 at its start and makes it return false on every call, whatever
 * lastChecked is, so the original body never runs.
 */
package lol.danjaye.mixin;

import net.minecraft.class_1646;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1646.class)
public class VillagerMixin {
    @Inject(
            method = "method_20687",
            at = @At("HEAD"),
            cancellable = true
    )
    private void disableGolemSpawning(long lastChecked, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }
}
