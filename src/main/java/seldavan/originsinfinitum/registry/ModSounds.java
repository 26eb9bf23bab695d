package seldavan.originsinfinitum.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Custom sound events for the mod.
 */
public class ModSounds {

    /** Crown ambient sound. */
    public static final class_3414 CROWN_AMBIENT =
        class_3414.method_47908(new class_2960("origins-infinitum", "crown_ambient"));

    /** Registers all sounds with the game. */
    public static void register() {
        // This identifier is written out a second time and must equal the one CROWN_AMBIENT was
        // built with, so change both together.
        class_2378.method_10230(
            class_7923.field_41172,
            new class_2960("origins-infinitum", "crown_ambient"),
            CROWN_AMBIENT
        );
    }
}
