// Stand-in for Minecraft 1.20.1's EnchantedBookItem (class_1772): its enchantments are stored under StoredEnchantments.
package net.minecraft;

public class class_1772 extends class_1792 {
    public class_1772(class_1792.class_1793 settings) { super(settings); }

    public static class_2499 method_7806(class_1799 stack) { // getEnchantmentNbt
        class_2487 nbt = stack.method_7969();
        return nbt != null ? nbt.method_10554("StoredEnchantments", 10) : new class_2499();
    }
}
