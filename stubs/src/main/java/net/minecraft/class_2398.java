// Stand-in for Minecraft 1.20.1's ParticleTypes (class_2398).
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11207 = () -> "minecraft:end_rod"; // END_ROD
}
