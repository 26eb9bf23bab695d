package seldavan.originsinfinitum.items.util;

import java.util.UUID;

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

/**
 * Utility for the Crown armor-tier system.
 *
 * <p>Tracks the crown's current tier in the item's NBT and writes the
 * matching attribute modifiers onto the stack.</p>
 *
 * <h3>Tier progression (one step per upgrade):</h3>
 * <ol>
 *   <li>None (default)  – no bonus</li>
 *   <li>Chain           – 9 armor</li>
 *   <li>Gold            – 11 armor</li>
 *   <li>Iron            – 15 armor</li>
 *   <li>Diamond         – 20 armor, 8 toughness</li>
 *   <li>Netherite       – 25 armor, 15 toughness</li>
 * </ol>
 * Once the crown reaches the Netherite tier it cannot be upgraded further.
 */
public class CrownArmorTierUtil {

    // ---- stable UUIDs for the tier-specific modifiers (NBT only) ----
    private static final UUID ARMOR_TIER_ARMOR_MODIFIER_ID     =
            UUID.fromString("a1b2c3d4-0001-4000-8000-000000000001");
    /**
     * The two modifier UUIDs are fixed, so every call to setTier writes the same identities and a
     * re-tiered crown never carries two armor bonuses.
     */
    private static final UUID ARMOR_TIER_TOUGHNESS_MODIFIER_ID =
            UUID.fromString("a1b2c3d4-0001-4000-8000-000000000002");

    /**
     * Holds the tier's index as an int; an index that matches no tier is read back as NONE.
     */
    private static final String NBT_KEY        = "ArmorTier";
    private static final String ATTRIBUTES_KEY = "AttributeModifiers";

    // ---- Tier definition ----

    public enum ArmorTier {
        /** Default: no tier, no bonus. */
        NONE(    0, null,                 0.0f,  0.0f, "None"),
        /** First upgrade: 9 armor. */
        CHAIN(   1, class_1802.field_8873,  9.0f,  0.0f, "Chain"),
        /** Second upgrade: 11 armor. */
        GOLD(    2, class_1802.field_8494,  11.0f, 0.0f, "Gold"),
        /** Third upgrade: 15 armor. */
        IRON(    3, class_1802.field_8773,  15.0f, 0.0f, "Iron"),
        /** Fourth upgrade: 20 armor, 8 toughness. */
        DIAMOND( 4, class_1802.field_8603,  20.0f, 8.0f, "Diamond"),
        /** Final upgrade: 25 armor, 15 toughness. */
        NETHERITE(5, class_1802.field_22018, 25.0f, 15.0f, "Netherite");

        /** Numeric index matching the enum ordinal (stored in NBT). */
        public final int index;
        /** The item that triggers this tier. */
        public final class_1792 triggerItem;
        /** Armor granted by this tier. */
        public final float armor;
        /** Armor toughness granted (only Diamond and Netherite provide it). */
        public final float toughness;
        /** Human-readable name for UI messages. */
        public final String displayName;

        ArmorTier(int index, class_1792 triggerItem, float armor, float toughness, String displayName) {
            this.index       = index;
            this.triggerItem = triggerItem;
            this.armor       = armor;
            this.toughness   = toughness;
            this.displayName = displayName;
        }

        /** Returns the ArmorTier triggered by the given item, or {@code null} if none. */
        public static ArmorTier fromItem(class_1792 item) {
            // NONE is skipped because its trigger item is null; without the check a null argument
            // would match NONE instead of returning null.
            for (ArmorTier tier : values()) {
                if (tier != NONE && tier.triggerItem == item) {
                    return tier;
                }
            }
            return null;
        }

        /** Returns the tier corresponding to {@code index}, or {@link #NONE} if there is none. */
        public static ArmorTier fromIndex(int index) {
            // Any index outside 0–5, such as a hand-edited tag holding 9, maps to NONE rather than
            // failing.
            for (ArmorTier tier : values()) {
                if (tier.index == index) return tier;
            }
            return NONE;
        }
    }

    // ---- Public API ----

    /**
     * Returns the current armor tier stored in {@code crownStack}'s NBT.
     * Returns {@link ArmorTier#NONE} when no tier has been set yet.
     */
    public static ArmorTier getCurrentTier(class_1799 crownStack) {
        // A stack with no tag, or a tag without the key, counts as the default tier.
        class_2487 nbt = crownStack.method_7969();
        if (nbt != null && nbt.method_10545(NBT_KEY)) {
            return ArmorTier.fromIndex(nbt.method_10550(NBT_KEY));
        }
        return ArmorTier.NONE;
    }

    /**
     * Writes {@code tier} into the crown's NBT and replaces its attribute
     * modifiers with the armor and toughness values of that tier.
     */
    public static void setTier(class_1799 crownStack, ArmorTier tier) {
        // Unlike the read path, this gets or creates the tag, so the write always has a target.
        class_2487 nbt = crownStack.method_7948();
        nbt.method_10569(NBT_KEY, tier.index);

        // The list is rebuilt from scratch and replaces the whole key, so any other modifiers
        // stored there are dropped and NONE leaves an empty list.
        class_2499 modifiersList = new class_2499();
        if (tier != ArmorTier.NONE) {
            modifiersList.add(buildModifierTag(
                    class_5134.field_23724,
                    ARMOR_TIER_ARMOR_MODIFIER_ID,
                    "Crown armor tier bonus",
                    tier.armor,
                    class_1304.field_6169));

            // The toughness modifier is written for every tier above NONE, with an amount of 0
            // below Diamond.
            modifiersList.add(buildModifierTag(
                    class_5134.field_23725,
                    ARMOR_TIER_TOUGHNESS_MODIFIER_ID,
                    "Crown armor tier toughness bonus",
                    tier.toughness,
                    class_1304.field_6169));
        }
        nbt.method_10566(ATTRIBUTES_KEY, modifiersList);
    }

    /**
     * Returns {@code true} if {@code candidate} is exactly one step higher than
     * the crown's current tier.
     *
     * <p>Already-reached tiers and tiers more than one step above the current do
     * not qualify – only the immediately-next tier is accepted so the progression
     * goes in order: Chain → Gold → Iron → Diamond → Netherite.</p>
     */
    public static boolean isUpgrade(ArmorTier candidate, class_1799 crownStack) {
        ArmorTier current = getCurrentTier(crownStack);
        // Example: at IRON (3) only DIAMOND (4) qualifies; at NETHERITE (5) no tier has index 6,
        // so nothing qualifies, and NONE never does.
        return candidate.index == current.index + 1;
    }

    /**
     * Returns the XP cost to commit the upgrade represented by
     * {@code nextTier}.
     *
     * <p>Costs scale with tier rank: Chain(1)→18, Gold(2)→36, Iron(3)→54,
     * Diamond(4)→72, Netherite(5)→90.</p>
     */
    public static int getXpCost(ArmorTier nextTier) {
        // NONE yields 0; Diamond costs 18 × 4 = 72.
        return 18 * nextTier.index;
    }

    // ---- Private helpers ----

    private static class_2487 buildModifierTag(
            class_1320 attribute,
            UUID uuid,
            String name,
            double amount,
            class_1304 slot) {
        class_2487 tag = new class_2487();
        // The attribute is stored by its registry id string, not by object reference.
        tag.method_10582("AttributeName", class_7923.field_41190.method_10221(attribute).toString());
        tag.method_10582("Name", name);
        tag.method_10549("Amount", amount);
        // The operation is stored as its numeric id.
        tag.method_10569("Operation", class_1322.class_1323.field_6328.method_6191());
        // The slot name limits the bonus to that equipment slot; setTier always passes the helmet
        // slot.
        tag.method_10582("Slot", slot.method_5923());
        tag.method_10566("UUID", class_2512.method_25929(uuid));
        return tag;
    }
}
