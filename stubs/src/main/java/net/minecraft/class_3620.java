// Stand-in for Minecraft 1.20.1's MapColor (class_3620): the one the mod uses.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16020 = new class_3620(0x993333); // RED
    public final int color;

    private class_3620(int color) { this.color = color; }
}
