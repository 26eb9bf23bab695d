// Stand-in for Minecraft 1.20.1's BlockSoundGroup (class_2498): volume and pitch only.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11543 = new class_2498(1.0F, 1.0F); // WOOL
    public final float volume;
    public final float pitch;

    public class_2498(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}
