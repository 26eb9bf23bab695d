// Stand-in for Minecraft 1.20.1's Style (class_2583): only the colour.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null); // EMPTY
    private final Integer rgb;

    private class_2583(Integer rgb) { this.rgb = rgb; }

    public class_2583 method_36139(int rgb) { return new class_2583(rgb); } // withColor
}
