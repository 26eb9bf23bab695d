package seldavan.originsinfinitum.utility;

import seldavan.originsinfinitum.items.CrownItem;
import seldavan.originsinfinitum.items.util.CrownEnchantmentUtil;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Handles enchantments applied TO a crown via an enchanted book right click.
 *
 * Mirrors the tier item layer (CrownArmorTierEventHandler) but uses CrownEnchantmentUtil
 * for validation and application. The crown in the helmet slot is always the target.
 *
 * Book is NOT consumed if no enchantments were applied.
 * Consumes one book if at least one enchantment went through.
 */
public class CrownEnchantEventHandler {

    private static final boolean DEBUG = false;

    public static void register() {

        // Enchanted books are items so this fires when right-clicking in the air.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // Only this one item type is handled; every other item passes with its stack
            // untouched.
            if (stack.method_7909() != class_1802.field_8598) return class_1271.method_22430(stack);

            class_1799 crownStack = player.method_31548().field_7548.get(3);
            if (!(crownStack.method_7909() instanceof CrownItem)) return class_1271.method_22430(stack);

            var applied = class_1890.method_8222(stack);
            // Nothing to apply, so PASS and leave the stack as it is.
            if (applied.isEmpty()) return class_1271.method_22430(stack);

            // The client returns SUCCESS without changing anything. XP, enchantments and the book
            // are only touched on the server.
            if (world.field_9236) return class_1271.method_22427(stack);

            boolean appliedAny = false;

            // Each enchantment is judged on its own, so an unaffordable one is skipped while
            // cheaper ones still apply. Levels are deducted per entry, so later entries see the
            // reduced total.
            for (var entry : applied.entrySet()) {
                class_1887 enchant = entry.getKey();
                int         level   = entry.getValue();

                boolean valid      = CrownEnchantmentUtil.isApplicable(enchant, crownStack);
                boolean upgrade    = CrownEnchantmentUtil.isUpgrade(enchant, level, crownStack);
                int     cost       = CrownEnchantmentUtil.getXpCost(enchant, level);
                boolean affordable = player.field_7520 >= cost;

                if (!valid || !upgrade || !affordable) {
                    continue;
                }

                // Deduct the XP levels before applying the enchantment.
                player.method_7316(-cost);
                CrownEnchantmentUtil.applyEnchantment(crownStack, enchant, level);
                appliedAny = true;
            }

            if (!appliedAny) {
                return class_1271.method_22430(stack); // book is left untouched
            }

            // Only consume the book if at least one enchantment actually went through.
            stack.method_7934(1);

            world.method_8396(
                    null, player.method_24515(),
                    class_3417.field_15119,
                    class_3419.field_15248, 1.0f, 1.0f
            );

            return class_1271.method_22427(stack);
        });
    }
}
