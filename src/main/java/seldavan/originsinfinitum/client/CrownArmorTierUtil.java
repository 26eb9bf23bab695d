/*
 * Stores a crown's armor tier as an integer index in the stack's NBT and converts it into
 * attribute modifiers. ArmorTier maps each tier to an index, a trigger item, and armor and
 * toughness amounts. getCurrentTier reads the index back, and setTier writes it and rebuilds the
 * modifier list. isUpgrade and getXpCost price a move to the next index, which is read from what
 * setTier last stored.
 */
package seldavan.originsinfinitum.client;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class CrownArmorTierUtil {

    /**
     * Fixed UUIDs identify the two modifiers written here, so every rebuilt list carries the same
     * IDs rather than fresh random ones each time the tier changes.
     */
    private static final UUID ARMOR_TIER_ARMOR_MODIFIER_ID     = UUID.fromString("a1b2c3d4-0001-4000-8000-000000000001");
    private static final UUID ARMOR_TIER_TOUGHNESS_MODIFIER_ID = UUID.fromString("a1b2c3d4-0001-4000-8000-000000000002");

    /** Custom NBT tag key holding the tier index. */
    private static final String NBT_KEY        = "ArmorTier";
    private static final String ATTRIBUTES_KEY = "AttributeModifiers";

    @Environment(EnvType.CLIENT)
    public enum ArmorTier {
        //                  idx  item                     armor  toughness  display
        NONE      (0, null,                    0f,    0f,       "None"),
        CHAIN     (1, class_1802.field_8873,   9f,    0f,       "Chain"),
        GOLD      (2, class_1802.field_8494,  11f,    0f,       "Gold"),
        IRON      (3, class_1802.field_8773,  15f,    0f,       "Iron"),
        DIAMOND   (4, class_1802.field_8603,  20f,    8f,       "Diamond"),
        NETHERITE (5, class_1802.field_22018, 25f,   15f,       "Netherite");

        public final int        index;
        public final class_1792 triggerItem;
        public final float      armor;
        public final float      toughness;
        public final String     displayName;

        ArmorTier(int index, class_1792 triggerItem, float armor, float toughness, String displayName) {
            this.index       = index;
            this.triggerItem = triggerItem;
            this.armor       = armor;
            this.toughness   = toughness;
            this.displayName = displayName;
        }

        /**
         * Returns the first non-NONE tier whose trigger item is the same instance as item, or null
         * when none matches; skipping NONE keeps its null item from matching a null argument.
         */
        public static ArmorTier fromItem(class_1792 item) {
            for (ArmorTier tier : values()) {
                if (tier != NONE && tier.triggerItem == item) return tier;
            }
            return null;
        }

        /** Called when reading the saved NBT index. */
        public static ArmorTier fromIndex(int idx) {
            for (ArmorTier tier : values()) {
                if (tier.index == idx) return tier;
            }
            // Unknown indices, such as 9 or a negative value from edited NBT, fall back to NONE
            // rather than null.
            return NONE;
        }
    }

    /** Read the tier stored in the crown's NBT. Returns NONE if nothing is set. */
    public static ArmorTier getCurrentTier(class_1799 crownStack) {
        class_2487 nbt = crownStack.method_7969();
        if (nbt != null && nbt.method_10545(NBT_KEY)) {
            return ArmorTier.fromIndex(nbt.method_10550(NBT_KEY));
        }
        return ArmorTier.NONE;
    }

    /** Write the tier into the crown and attach (or remove) armor attribute modifiers. */
    public static void setTier(class_1799 crownStack, ArmorTier tier) {
        class_2487 nbt = crownStack.method_7948();

        nbt.method_10569(NBT_KEY, tier.index);

        // Rebuild the AttributeModifiers list from scratch for this tier
        class_2499 modifiersList = new class_2499();

        // For NONE the list stays empty, so the stored key holds an empty list and both bonuses
        // disappear; any other modifiers previously under that key are dropped by the rebuild too.
        if (tier != ArmorTier.NONE) {
            modifiersList.add(buildModifierTag(
                class_5134.field_23724,
                ARMOR_TIER_ARMOR_MODIFIER_ID,
                "Crown armor tier bonus",
                tier.armor,
                class_1304.field_6169
            ));
            // The toughness entry is added even when its amount is 0, as for CHAIN, GOLD and IRON,
            // so every non-NONE tier writes exactly two entries.
            modifiersList.add(buildModifierTag(
                class_5134.field_23725,
                ARMOR_TIER_TOUGHNESS_MODIFIER_ID,
                "Crown armor tier toughness bonus",
                tier.toughness,
                class_1304.field_6169
            ));
        }

        nbt.method_10566(ATTRIBUTES_KEY, modifiersList);
    }

    // ── internal ──────────────────────────────────────────

    private static class_2487 buildModifierTag(
            class_1320 attribute,
            UUID uuid, String name, double amount, class_1304 slot) {

        // One modifier compound: attribute registry ID as text, name, amount, a fixed operation
        // code, slot name and the UUID in its NBT form.
        class_2487 tag = new class_2487();
        tag.method_10582("AttributeName", class_7923.field_41190.method_10221(attribute).toString());
        tag.method_10582("Name",          name);
        tag.method_10549("Amount",        amount);
        tag.method_10569("Operation",     class_1322.class_1323.field_6328.method_6191());
        tag.method_10582("Slot",          slot.method_5923());
        tag.method_10566("UUID",          class_2512.method_25929(uuid));
        return tag;
    }

    public static boolean isUpgrade(ArmorTier candidate, class_1799 crownStack) {
        ArmorTier current = getCurrentTier(crownStack);
        // Only the very next tier counts: with IRON (3) stored, DIAMOND (4) is an upgrade, but
        // NETHERITE (5), IRON again or GOLD (2) are not.
        return candidate.index == current.index + 1;
    }

    /** XP level cost per tier. */
    public static int getXpCost(ArmorTier tier) {
        return tier.index * 5; // 5, 10, 15, 20, 25
    }
}
