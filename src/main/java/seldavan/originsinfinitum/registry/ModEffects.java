/*
 * Creates one gilding effect instance as a static constant, and register() adds that same instance
 * to the registry class_7923.field_41174 under origins-infinitum:gilding.
 */
package seldavan.originsinfinitum.registry;

import seldavan.originsinfinitum.effect.GildingEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEffects {

    public static final class_1291 GILDING = new GildingEffect();

    public static void register() {
        class_2378.method_10230(
                class_7923.field_41174,
                new class_2960("origins-infinitum", "gilding"),
                GILDING
        );
    }
}
