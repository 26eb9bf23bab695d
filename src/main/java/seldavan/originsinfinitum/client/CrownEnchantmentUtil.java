/*
 * Decides whether an enchantment may go on the crown, what it costs and how it is stored. An
 * enchantment qualifies if any of four reference armor stacks accepts it and it does not conflict
 * with the crown's current enchantments, though protection-family ones may stack. isUpgrade
 * requires a strictly higher level, and applyEnchantment writes the result.
 */
package seldavan.originsinfinitum.client;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1900;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class CrownEnchantmentUtil {

    // ── Reference stacks used to probe canAccept ──────────

    private static final class_1799[] ARMOR_REFERENCE_STACKS = {
        new class_1799(class_1802.field_8805),
        new class_1799(class_1802.field_8058),
        new class_1799(class_1802.field_8348),
        new class_1799(class_1802.field_8285)
    };

    // ── Validation ────────────────────────────────────────

    public static boolean isValidArmorEnchantment(class_1887 enchantment) {
        for (class_1799 ref : ARMOR_REFERENCE_STACKS) {
            if (enchantment.method_8192(ref)) return true;
        }
        return false;
    }

    // Origins water protection, matched by registry ID
    private static final class_2960 WATER_PROTECTION_ID = new class_2960("origins", "water_protection");

    private static boolean isProtectionFamily(class_1887 enchantment) {
        if (enchantment instanceof class_1900) return true;
        // Water protection is checked by its explicit registry ID.
        return WATER_PROTECTION_ID.equals(class_7923.field_41176.method_10221(enchantment));
    }

    public static boolean isApplicable(class_1887 enchantment, class_1799 crownStack) {
        if (!isValidArmorEnchantment(enchantment)) return false;
        Map<class_1887, Integer> existing = class_1890.method_8222(crownStack);
        for (class_1887 existingEnchant : existing.keySet()) {
            // Skipping the enchantment itself lets a higher level of one already on the crown
            // pass; a crown with no enchantments passes trivially.
            if (existingEnchant == enchantment) continue;
            // Protection-family enchantments may be combined with each other on the crown,
            // bypassing their usual mutual exclusivity.
            if (isProtectionFamily(existingEnchant) && isProtectionFamily(enchantment)) continue;
            // Same compatibility check vanilla uses when applying enchantments via the anvil
            if (!existingEnchant.method_8188(enchantment)) return false;
        }
        return true;
    }

    public static boolean isUpgrade(class_1887 enchantment, int newLevel, class_1799 crownStack) {
        int currentLevel = class_1890.method_8225(enchantment, crownStack);
        return newLevel > currentLevel;
    }

    // ── XP cost ───────────────────────────────────────────

    public static int getXpCost(class_1887 enchantment, int level) {
        // The switch covers every rarity constant, weighting them 4, 6, 8 and 10 in the order
        // listed; cost is weight times level, so weight 6 at level 3 costs 18, and level 0 or
        // below is clamped to 1.
        int rarityWeight = switch (enchantment.method_8186()) {
            case field_9087 -> 4;
            case field_9090 -> 6;
            case field_9088 -> 8;
            case field_9091 -> 10;
        };
        return Math.max(1, rarityWeight * level);
    }

    // ── Apply to crown ────────────────────────────────────

    public static void applyEnchantment(class_1799 crownStack, class_1887 enchantment, int level) {
        Map<class_1887, Integer> current = class_1890.method_8222(crownStack);
        // An existing level of the same enchantment is overwritten, not added to; no compatibility
        // or level check happens here, since those are in isApplicable and isUpgrade.
        current.put(enchantment, level);
        class_1890.method_8214(current, crownStack);
    }
}
