/*
 * Registers the velvet pillow block in a static initializer and its block item in initialize.
 * Calling initialize loads the class, so the block exists before the item that wraps it is
 * created.
 */
package seldavan.originsinfinitum.blocks;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_7923;

public class ModBlocks {
    /**
     * The same id, velvet_pillow, is used for the block here and for the item in a separate
     * registry.
     */
    public static final class_2248 VELVET_PILLOW = class_2378.method_10230(class_7923.field_41175,
            new class_2960("origins-infinitum", "velvet_pillow"),
            new VelvetPillowBlock(FabricBlockSettings.create().mapColor(class_3620.field_16020)
            .strength(0.5f).sounds(class_2498.field_11543).nonOpaque()));

    public static void initialize() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("origins-infinitum", "velvet_pillow"),
                new class_1747(VELVET_PILLOW, new class_1792.class_1793()));
    }
}
