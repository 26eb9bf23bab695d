// Stand-in for Minecraft 1.20.1's Stats (class_3468).
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>(new class_2960("minecraft", "custom")); // CUSTOM
    public static final class_2960 field_15417 = new class_2960("minecraft", "play_time"); // PLAY_TIME
}
