// Stand-in for Minecraft 1.20.1's SoundCategory (class_3419): the categories the mod uses.
package net.minecraft;

public enum class_3419 {
    field_15254("neutral"), // NEUTRAL
    field_15248("players"), // PLAYERS
    field_15256("ambient"); // AMBIENT

    private final String name;

    class_3419(String name) { this.name = name; }

}
