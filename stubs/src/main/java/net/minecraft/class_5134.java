// Stand-in for Minecraft 1.20.1's EntityAttributes (class_5134): the attributes the mod uses.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = register("generic.max_health", 20.0); // MAX_HEALTH
    public static final class_1320 field_23724 = register("generic.armor", 0.0); // ARMOR
    public static final class_1320 field_23725 = register("generic.armor_toughness", 0.0); // ARMOR_TOUGHNESS

    private static class_1320 register(String id, double fallback) {
        return class_2378.method_10230(class_7923.field_41190, new class_2960(id), new class_1320("attribute.name." + id, fallback));
    }
}
