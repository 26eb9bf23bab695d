/*
 * Lets the Crown take armor enchantments by forcing isAcceptableItem to true when the stack holds
 * a Crown and the enchantment's target is one of five categories. A false result is never forced,
 * so other enchantments on a Crown, and every non-Crown stack, get vanilla's answer.
 */
package seldavan.originsinfinitum.mixin;

import seldavan.originsinfinitum.items.CrownItem;

import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Allows all armor-slot enchantments (protection, fire protection, etc.)
 * to be applied to the Crown item, since it occupies the helmet slot.
 */
@Mixin(class_1887.class)
public class CrownEnchantmentsMixin {

    /**
     * Shadowed target category of this enchantment, compared by reference against the five
     * constants below.
     */
    @Shadow
    public class_1886 field_9083;

    @Inject(method = "isAcceptableItem", at = @At("HEAD"), cancellable = true)
    private void allowCrownEnchants(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (!(stack.method_7909() instanceof CrownItem)) {
            return;
        }

        // The class comment calls these five categories the armor-slot ones.
        boolean isArmorEnchant =
                field_9083 == class_1886.field_9068 ||
                field_9083 == class_1886.field_9080 ||
                field_9083 == class_1886.field_9071 ||
                field_9083 == class_1886.field_9076 ||
                field_9083 == class_1886.field_9079;

        if (isArmorEnchant) {
            cir.setReturnValue(true);
        }
    }
}
