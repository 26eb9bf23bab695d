package seldavan.originsinfinitum.client;

import seldavan.originsinfinitum.registry.ModEffects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1657;

@Environment(EnvType.CLIENT)
public class GoldenBodyRenderHelper {

    public static final int GILDING_TOTAL_TICKS = 72000; // 60 min

    // Returns 0.0–1.0: how much of the body has turned gold, based on remaining effect duration.
    // Returns 0 if the effect is absent so the model renders completely unaffected.
    public static float getProgress(class_1657 player) {
        // Holds only while the remaining duration is at most GILDING_TOTAL_TICKS. With 18000 ticks
        // left, progress is 1 − 0.25 = 0.75.
        class_1293 effect = player.method_6112(ModEffects.GILDING);
        if (effect == null) return 0.0f;
        return 1.0f - (float) effect.method_5584() / GILDING_TOTAL_TICKS;
    }
}
