package seldavan.originsinfinitum.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Guards {@link class_1890#getLevel} against null or empty stacks.
 *
 * We inject at HEAD and, when the supplied stack is null or EMPTY, immediately return 0
 * (the "not enchanted" value).
 */
@Mixin(value = class_1890.class, priority = 500)
public abstract class ApugliEnchantmentCrashFixMixin {

    /**
     * Runs before the original body, so a null stack never reaches it. The enchantment argument is
     * not consulted.
     */
    @Inject(method = "getLevel", at = @At("HEAD"), cancellable = true)
    private static void guardNullStack(class_1887 enchantment, class_1799 stack,
        CallbackInfoReturnable<Integer> cir) {
        if (stack == null || stack.method_7960()) {
            // Setting a return value on a cancellable callback also cancels it, so the original
            // lookup is skipped.
            cir.setReturnValue(0);
        }
    }
}
