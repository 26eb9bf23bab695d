// Stand-in for Minecraft 1.20.1's Items (class_1802): the vanilla items the mod and the host name.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793())); // AIR
    /**
     * The armor and the sword get a max count of one but no durability, unlike the game, where
     * they are damageable with a max damage from their material.
     */
    public static final class_1792 field_8873 = register("chainmail_chestplate", armor(class_1740.field_7887, class_1738.class_8051.field_41935));
    public static final class_1792 field_8805 = register("diamond_helmet", armor(class_1740.field_7889, class_1738.class_8051.field_41934));
    public static final class_1792 field_8058 = register("diamond_chestplate", armor(class_1740.field_7889, class_1738.class_8051.field_41935));
    public static final class_1792 field_8348 = register("diamond_leggings", armor(class_1740.field_7889, class_1738.class_8051.field_41936));
    public static final class_1792 field_8285 = register("diamond_boots", armor(class_1740.field_7889, class_1738.class_8051.field_41937));
    public static final class_1792 field_8802 = register("diamond_sword", new class_1829(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8494 = register("gold_block", new class_1747(class_2246.field_10205, new class_1792.class_1793()));
    public static final class_1792 field_8773 = register("iron_block", new class_1747(class_2246.field_10085, new class_1792.class_1793()));
    public static final class_1792 field_8603 = register("diamond_block", new class_1747(class_2246.field_10201, new class_1792.class_1793()));
    public static final class_1792 field_22018 = register("netherite_block", new class_1747(class_2246.field_22108, new class_1792.class_1793()));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1772(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8276 = register("string", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8680 = register("spider_eye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792(new class_1792.class_1793()));

    private static class_1792 armor(class_1741 material, class_1738.class_8051 type) {
        return new class_1738(material, type, new class_1792.class_1793().method_7889(1));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }
}
