// Stand-in for Minecraft 1.20.1's Formatting (class_124): the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1065(0xFFAA00), // GOLD
    field_1080(0xAAAAAA), // GRAY
    field_1061(0xFF5555); // RED

    private final Integer color;

    class_124(int color) { this.color = color; }

    public Integer method_532() { return color; } // getColorValue
}
