// Stand-in for Minecraft 1.20.1's EntityAttributeModifier (class_1322): the mod only writes modifiers into NBT by operation id.
package net.minecraft;

public class class_1322 {
    public enum class_1323 { // Operation
        field_6328; // ADDITION

        public int method_6191() { return ordinal(); } // getId
    }
}
