/*
 * Generates a getter for class_1308's field_6201, which other mixins reach by casting this to the
 * interface.
 */
package lol.danjaye.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobGoalAccessorMixin{
    @Accessor("field_6201")
    class_1355 getGoalSelector();
}
