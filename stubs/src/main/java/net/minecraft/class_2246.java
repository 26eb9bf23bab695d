// Stand-in for Minecraft 1.20.1's Blocks (class_2246): the vanilla blocks the mod and the items here use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = block(); // AIR
    public static final class_2248 field_10343 = block(); // COBWEB
    public static final class_2248 field_28677 = block(); // SPORE_BLOSSOM (the velvet worm's drop block)
    public static final class_2248 field_10205 = block(); // GOLD_BLOCK
    public static final class_2248 field_10085 = block(); // IRON_BLOCK
    public static final class_2248 field_10201 = block(); // DIAMOND_BLOCK
    public static final class_2248 field_22108 = block(); // NETHERITE_BLOCK

    static { // registered once every field is set: registering loads Registries, which loads Items, which reads these fields
        register("air", field_10124);
        register("cobweb", field_10343);
        register("spore_blossom", field_28677);
        register("gold_block", field_10205);
        register("iron_block", field_10085);
        register("diamond_block", field_10201);
        register("netherite_block", field_22108);
    }

    private static class_2248 block() { return new class_2248(new class_4970.class_2251()); }

    private static void register(String id, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
