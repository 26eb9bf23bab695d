/*
 * Adds one extra gray-style line to an item's tooltip when the stack carries the Curse of Midas
 * enchantment. The hook runs after vanilla has built the tooltip list, so the line is appended at
 * the end, below the enchantment names. Stacks without enchantments, or whose enchantment list
 * lacks that exact id, get an unchanged tooltip.
 */
package seldavan.originsinfinitum.mixin;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2499;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Appends the Curse of Midas flavor description to the item tooltip.
 */
@Mixin(class_1799.class)
public abstract class EnchantmentTooltipsMixin {

    @Inject(method = "getTooltip", at = @At("RETURN"))
    private void appendCurseOfMidasDescription(@Nullable class_1657 player, class_1836 context,
                                                CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799)(Object)this;

        if (!stack.method_7942()) {
            return;
        }

        // Each entry is a compound read by its "id" string; the match is an exact string equality,
        // so a differently spelled id is not recognized.
        class_2499 enchantmentList = stack.method_7921();
        boolean hasCurseOfMidas = false;
        for (int i = 0; i < enchantmentList.size(); i++) {
            String enchantId = enchantmentList.method_10602(i).method_10558("id");
            if (enchantId.equals("origins-infinitum:crown_curse_of_midas")) {
                hasCurseOfMidas = true;
                // One match is enough, so the scan stops at the first hit.
                break;
            }
        }

        if (!hasCurseOfMidas) {
            return;
        }

        // The list vanilla returned is changed in place rather than replaced, so the added line is
        // part of the same list the caller receives.
        List<class_2561> tooltip = cir.getReturnValue();
        // A translation key, so the shown text comes from the language files.
        tooltip.add(class_2561.method_43471("enchantment.origins-infinitum.crown_curse_of_midas.desc")
                .method_27692(class_124.field_1080));
    }
}
