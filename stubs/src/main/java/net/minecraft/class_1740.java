// Stand-in for Minecraft 1.20.1's ArmorMaterials (class_1740): the two materials of the vanilla armor used here.
package net.minecraft;

import java.util.function.Supplier;

public enum class_1740 implements class_1741 {
    field_7887("chainmail", 15, new int[] {2, 5, 4, 1}, 12, () -> class_3417.field_15191, 0.0F), // CHAIN
    field_7889("diamond", 33, new int[] {3, 8, 6, 3}, 10, () -> class_3417.field_15103, 2.0F); // DIAMOND

    private static final int[] BASE_DURABILITY = {11, 16, 15, 13}; // by type: helmet, chestplate, leggings, boots
    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantability;
    private final Supplier<class_3414> equipSound;
    private final float toughness;

    class_1740(String name, int durabilityMultiplier, int[] protection, int enchantability, Supplier<class_3414> equipSound, float toughness) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
    }

    public int method_48402(class_1738.class_8051 type) { return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier; }
    public int method_48403(class_1738.class_8051 type) { return protection[type.ordinal()]; }
    public int method_7699() { return enchantability; }
    public class_3414 method_7698() { return equipSound.get(); }
    /**
     * The game repairs chainmail with iron ingots and diamond armor with diamonds.
     */
    public class_1856 method_7695() { return class_1856.field_9017; } // no ingredients are modelled
    public String method_7694() { return name; }
    public float method_7700() { return toughness; }
    public float method_24355() { return 0.0F; }
}
