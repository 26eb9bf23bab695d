// Stand-in for Minecraft 1.20.1's EnchantmentTarget (class_1886): the targets the mod names.
package net.minecraft;

import java.util.function.Predicate;

public enum class_1886 {
    field_9068(item -> item instanceof class_1738), // ARMOR
    field_9079(item -> armor(item, class_1304.field_6166)), // ARMOR_FEET
    field_9076(item -> armor(item, class_1304.field_6172)), // ARMOR_LEGS
    field_9071(item -> armor(item, class_1304.field_6174)), // ARMOR_CHEST
    field_9080(item -> armor(item, class_1304.field_6169)), // ARMOR_HEAD
    field_9074(item -> item instanceof class_1829); // WEAPON

    private final Predicate<class_1792> accepts;

    class_1886(Predicate<class_1792> accepts) { this.accepts = accepts; }

    public boolean method_8177(class_1792 item) { return accepts.test(item); } // isAcceptableItem

    private static boolean armor(class_1792 item, class_1304 slot) {
        return item instanceof class_1738 armor && armor.method_7685() == slot;
    }
}
