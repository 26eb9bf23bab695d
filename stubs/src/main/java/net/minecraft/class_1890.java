// Stand-in for Minecraft 1.20.1's EnchantmentHelper (class_1890): enchantments as {id, lvl} compounds in the stack's tag.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) { // getLevel
        class_2960 id = class_7923.field_41176.method_10221(enchantment);
        class_2499 list = stack.method_7921();
        for (int i = 0; i < list.size(); i++) {
            // The level is returned unclamped, where the game clamps levels to 0 through 255.
            if (new class_2960(list.method_10602(i).method_10558("id")).equals(id)) return list.method_10602(i).method_10550("lvl");
        }
        return 0;
    }

    public static Map<class_1887, Integer> method_8222(class_1799 stack) { // get: an enchanted book's stored enchantments
        Map<class_1887, Integer> map = new LinkedHashMap<>();
        class_2499 list = stack.method_31574(class_1802.field_8598) ? class_1772.method_7806(stack) : stack.method_7921();
        for (int i = 0; i < list.size(); i++) {
            class_1887 enchantment = class_7923.field_41176.method_10223(new class_2960(list.method_10602(i).method_10558("id")));
            if (enchantment != null) map.put(enchantment, list.method_10602(i).method_10550("lvl"));
        }
        return map;
    }

    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) { // set
        class_2499 list = new class_2499();
        enchantments.forEach((enchantment, level) -> {
            class_2487 entry = new class_2487();
            entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
            entry.method_10575("lvl", level.shortValue());
            list.add(entry);
        });
        // An empty map stores an empty list, where the game drops Enchantments; a book loses its
        // old stored entries, which the game keeps.
        stack.method_7948().method_10566(stack.method_31574(class_1802.field_8598) ? "StoredEnchantments" : "Enchantments", list);
    }
}
