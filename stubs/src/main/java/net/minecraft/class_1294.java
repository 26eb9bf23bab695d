// Stand-in for Minecraft 1.20.1's StatusEffects (class_1294): the one vanilla effect the mod uses.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5909 = class_2378.method_10230(class_7923.field_41174, new class_2960("slowness"), // SLOWNESS
            new class_1291(class_4081.field_18272, 0x5A6C81));
}
