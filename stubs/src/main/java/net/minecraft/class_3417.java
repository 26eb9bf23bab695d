// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417): the vanilla sounds the mod and the armor here use.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14761 = register("item.armor.equip_gold"); // ITEM_ARMOR_EQUIP_GOLD
    public static final class_3414 field_15191 = register("item.armor.equip_chain"); // ITEM_ARMOR_EQUIP_CHAIN
    public static final class_3414 field_15103 = register("item.armor.equip_diamond"); // ITEM_ARMOR_EQUIP_DIAMOND
    public static final class_3414 field_14640 = register("entity.slime.squish"); // the gooball's hit sound
    public static final class_3414 field_14559 = register("block.anvil.use"); // BLOCK_ANVIL_USE
    public static final class_3414 field_15119 = register("block.enchantment_table.use"); // BLOCK_ENCHANTMENT_TABLE_USE

    private static class_3414 register(String id) {
        return class_2378.method_10230(class_7923.field_41172, new class_2960(id), class_3414.method_47908(new class_2960(id)));
    }
}
