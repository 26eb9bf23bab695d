package seldavan.originsinfinitum.items.util;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1900;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Utility for the Crown enchantment system.
 *
 * <p>Decides which armor enchantments may be put on the crown, what they
 * cost in XP, and applies them to the crown stack.</p>
 */
public class CrownEnchantmentUtil {

    // ---- Reference armor stacks ----

    /**
     * One reference armor stack per armor slot, used solely as targets to
     * test whether an enchantment is an armor enchantment.
     */
    private static final class_1799[] ARMOR_REFERENCE_STACKS = {
        new class_1799(class_1802.field_8805),
        new class_1799(class_1802.field_8058),
        new class_1799(class_1802.field_8348),
        new class_1799(class_1802.field_8285),
    };

    /**
     * Identifier of the "Water Protection" enchantment from the Origins mod,
     * recognised by registry ID and treated as part of the protection family.
     */
    private static final class_2960 WATER_PROTECTION_ID = new class_2960("origins", "water_protection");

    // ---- Validation ----

    /**
     * Returns {@code true} when {@code enchantment} is an armor enchantment
     * that can appear on the crown — i.e. it is accepted by at least one of
     * the four reference armor items.
     */
    public static boolean isValidArmorEnchantment(class_1887 enchantment) {
        // One accepting reference is enough, so helmet-only and boots-only enchantments both pass.
        for (class_1799 ref : ARMOR_REFERENCE_STACKS) {
            if (enchantment.method_8192(ref)) return true;
        }
        return false;
    }

    /**
     * Returns {@code true} for any enchantment that belongs to the protection
     * family for compatibility purposes: vanilla protection enchantments and
     * the Origins "Water Protection" enchantment
     * (identified by {@link #WATER_PROTECTION_ID}).
     */
    private static boolean isProtectionFamily(class_1887 enchantment) {
        // Subclasses of class_1900 count first; otherwise the registry id is compared, so any
        // enchantment registered under that id matches.
        if (enchantment instanceof class_1900) return true;
        return WATER_PROTECTION_ID.equals(class_7923.field_41176.method_10221(enchantment));
    }

    /**
     * Returns {@code true} when {@code enchantment} may legally be applied to
     * the crown: it must be a valid armor enchantment AND not conflict with
     * any enchantment already on the crown.
     *
     * <p>Two enchantments are considered compatible if they are the same
     * enchantment, if both belong to the "protection family" (see
     * {@link #isProtectionFamily}), or if vanilla's combine check allows
     * the pair.</p>
     */
    public static boolean isApplicable(class_1887 enchantment, class_1799 crownStack) {
        if (!isValidArmorEnchantment(enchantment)) return false;

        // Every enchantment already on the crown is checked; one conflict rejects, and an
        // unenchanted crown accepts any valid armor enchantment.
        for (class_1887 existing : class_1890.method_8222(crownStack).keySet()) {
            // Re-applying the same enchantment at another level is not a conflict.
            if (existing == enchantment) continue;
            // This exemption lets several protection-family enchantments stack on the crown even
            // where the vanilla combine check would refuse the pair.
            if (isProtectionFamily(existing) && isProtectionFamily(enchantment)) {
                continue;
            }
            if (existing.method_8188(enchantment)) continue;
            return false;
        }
        return true;
    }

    /**
     * Returns {@code true} when applying {@code enchantment} at {@code level}
     * on the crown would be an upgrade — i.e. the new level is strictly
     * greater than whatever level the crown currently has for that enchantment.
     */
    public static boolean isUpgrade(class_1887 enchantment, int newLevel, class_1799 crownStack) {
        // An enchantment absent from the crown reads as level 0, so any level of 1 or more counts
        // as an upgrade.
        int currentLevel = class_1890.method_8225(enchantment, crownStack);
        return newLevel > currentLevel;
    }

    // ---- XP cost ----

    /**
     * Returns the XP level cost to move {@code enchantment} to {@code level} on
     * the crown.  The formula is {@code weight × level} (at least 1) where
     * weight is scaled with the enchantment's vanilla rarity:
     * <ul>
     *   <li>COMMON    → 4 per level</li>
     *   <li>UNCOMMON  → 6 per level</li>
     *   <li>RARE      → 8 per level</li>
     *   <li>VERY_RARE → 10 per level</li>
     * </ul>
     */
    public static int getXpCost(class_1887 enchantment, int level) {
        // The switch covers all four rarities, so no default is needed. Example: rare at level 3
        // costs 8 × 3 = 24.
        int weight = switch (enchantment.method_8186()) {
            case field_9087 ->  4;
            case field_9090 ->  6;
            case field_9088 ->  8;
            case field_9091 -> 10;
        };
        // The floor only matters for level 0 or below, which costs 1.
        return Math.max(1, weight * level);
    }

    // ---- Application ----

    /**
     * Writes {@code enchantment} at {@code level} onto the crown stack,
     * keeping its other enchantments.
     */
    public static void applyEnchantment(class_1799 crownStack, class_1887 enchantment, int level) {
        // put overwrites any existing level for the same enchantment, lower or higher, and the
        // whole map is then written back.
        Map<class_1887, Integer> current = class_1890.method_8222(crownStack);
        current.put(enchantment, level);
        class_1890.method_8214(current, crownStack);
    }
}
