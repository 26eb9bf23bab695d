package seldavan.originsinfinitum.utility;

import seldavan.originsinfinitum.items.CrownItem;
import seldavan.originsinfinitum.items.util.CrownArmorTierUtil;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Handles armor tier upgrades applied TO a crown via right click.
 *
 * Tier items are applied directly to the crown in the helmet slot.
 * The crown is modified in place and then re-equipped.
 *
 * Interception layers:
 *   UseItemCallback  - fires when player right-clicks the tier item in the air.
 *   UseBlockCallback - fires when player right-clicks a block while holding the tier item.
 *
 * Enchantment side is handled separately in CrownEnchantEventHandler.
 */
public class CrownArmorTierEventHandler {

    private static final boolean DEBUG = false;

    public static void register() {

        // Layer 1: right-click a block with a tier item.
        // Only intercepts if the held item is a recognized tier item; tryUpgrade
        // handles the remaining checks (crown present, tier, XP).
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            CrownArmorTierUtil.ArmorTier candidateTier = CrownArmorTierUtil.ArmorTier.fromItem(stack.method_7909());
            // Items that are not tier items PASS here, so ordinary block use goes on as normal.
            if (candidateTier == null) return class_1269.field_5811;
            return tryUpgrade(player, world, stack);
        });

        // Layer 2: right-click with tier item without targeting a block or entity
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // tryUpgrade repeats the tier check, so any other item falls through here as PASS.
            class_1269 result = tryUpgrade(player, world, stack);
            if (result == class_1269.field_5812) {
                return class_1271.method_22427(stack);
            }
            // PASS: the stack is left unchanged.
            return class_1271.method_22430(stack);
        });
    }

    /**
     * Attempts to apply the candidate tier item to the crown stored in the helmet slot.
     *
     * Validates in order:
     *   1. Stack is a recognized tier item. Otherwise bail.
     *   2. A CrownItem is in the helmet slot. Tier items need a crown to upgrade.
     *   3. Server side. The client returns SUCCESS without changes.
     *   4. Candidate is an upgrade over the crown's current tier.
     *   5. Player has enough XP levels to pay the cost.
     *
     * On success, the full upgrade flow is:
     *   - Deduct the XP levels and set the tier on the crown
     *   - Consume one tier item from the stack
     *   - Clear the head slot, then equip a copy of the upgraded crown
     *
     * Returns SUCCESS or PASS.
     */
    private static class_1269 tryUpgrade(class_1657 player, class_1937 world, class_1799 stack) {
        // --- Checks ---
        CrownArmorTierUtil.ArmorTier candidateTier = CrownArmorTierUtil.ArmorTier.fromItem(stack.method_7909());
        if (candidateTier == null) return class_1269.field_5811;

        // Index 3 is read as the helmet slot, and the crown stack there is changed in place.
        // Checks 1 and 2 run on both sides.
        class_1799 crownStack = player.method_31548().field_7548.get(3);
        if (!(crownStack.method_7909() instanceof CrownItem)) return class_1269.field_5811;
        // The client reports SUCCESS here, before tier and XP are checked, even if the server then
        // refuses.
        if (world.field_9236) return class_1269.field_5812;

        boolean  upgrade     = CrownArmorTierUtil.isUpgrade(candidateTier, crownStack);
        int      cost        = CrownArmorTierUtil.getXpCost(candidateTier);
        // This compares whole levels. A cost equal to the current level is allowed and leaves zero
        // levels.
        boolean  affordable  = player.field_7520 >= cost;

        if (!upgrade || !affordable) {
            return class_1269.field_5811; // keep item in hand
        }

        // Deduct the XP levels before applying the upgrade.
        player.method_7316(-cost);

        // --- Apply upgrade ---
        CrownArmorTierUtil.setTier(crownStack, candidateTier);

        // The copy on the next line is taken after setTier, so the stack that gets equipped
        // already carries the new tier.
        stack.method_7934(1);
        // The copy is taken before the slot is cleared, so it is the copy, not crownStack, that
        // ends up worn.
        class_1799 toEquip = crownStack.method_7972();
        // Clear the head slot, then re-equip a copy of the upgraded crown.
        player.method_5673(class_1304.field_6169, class_1799.field_8037);
        player.method_5673(class_1304.field_6169, toEquip);

        // The sound plays only on the server path, after every change has been made.
        world.method_8396(
                null, player.method_24515(),
                class_3417.field_14559,
                class_3419.field_15248, 1.0f, 1.0f
        );

        return class_1269.field_5812;
    }
}
