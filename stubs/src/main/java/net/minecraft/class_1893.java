// Stand-in for Minecraft 1.20.1's Enchantments (class_1893): the vanilla ones the tests use.
package net.minecraft;

public class class_1893 {
    private static final class_1304[] ARMOR = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
    public static final class_1887 field_9111 = register("protection", new class_1900(class_1887.class_1888.field_9087, class_1900.class_1901.field_9142, ARMOR));
    public static final class_1887 field_9095 = register("fire_protection", new class_1900(class_1887.class_1888.field_9090, class_1900.class_1901.field_9139, ARMOR));
    /**
     * Plain here, so max level 1 and chestplates only; the game's thorns reaches level 3 on any
     * armor.
     */
    public static final class_1887 field_9097 = register("thorns", new class_1887(class_1887.class_1888.field_9091, class_1886.field_9071, ARMOR));
    public static final class_1887 field_9118 = register("sharpness", new class_1887(class_1887.class_1888.field_9087, class_1886.field_9074, new class_1304[] {class_1304.field_6173}));

    private static class_1887 register(String id, class_1887 enchantment) {
        return class_2378.method_10230(class_7923.field_41176, new class_2960(id), enchantment);
    }
}
