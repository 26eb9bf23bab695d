// Stand-in for Minecraft 1.20.1's Registries (class_7923): the registries the mod uses.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(); // ITEM
    public static final class_2378<class_2248> field_41175 = new class_2378<>(); // BLOCK
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(); // ENTITY_TYPE
    public static final class_2378<class_1887> field_41176 = new class_2378<>(); // ENCHANTMENT
    public static final class_2378<class_1291> field_41174 = new class_2378<>(); // STATUS_EFFECT
    public static final class_2378<class_3414> field_41172 = new class_2378<>(); // SOUND_EVENT
    public static final class_2378<class_5342> field_41135 = new class_2378<>(); // LOOT_CONDITION_TYPE
    public static final class_2378<class_1320> field_41190 = new class_2378<>(); // ATTRIBUTE

    static { // loading the vanilla content classes registers their entries (reading a field starts its class)
        Object[] vanilla = {class_3417.field_14761, class_2246.field_10124, class_1802.field_8162, class_1893.field_9111,
                class_1294.field_5909, class_5134.field_23716};
    }
}
