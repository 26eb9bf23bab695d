// Stand-in for Minecraft 1.20.1's LootContextParameters (class_181): the one the mod reads.
package net.minecraft;

public class class_181 {
    public static final class_169<class_1297> field_1230 = new class_169<>(new class_2960("killer_entity")); // KILLER_ENTITY
}
