// Stand-in for Minecraft 1.20.1's OverlayTexture (class_4608).
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 10 << 16; // DEFAULT_UV: packed u 0, v 10 (no hurt or flash tint)
}
