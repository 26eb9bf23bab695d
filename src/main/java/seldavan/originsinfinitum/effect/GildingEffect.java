/*
 * Defines an effect type with category class_4081.field_18272 and colour 0xFFD700, whose
 * overridden hooks do nothing.
 */
package seldavan.originsinfinitum.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class GildingEffect extends class_1291 {
    public GildingEffect() {
        super(class_4081.field_18272, 0xFFD700);
    }
    @Override public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {}
    @Override public void method_5572(class_1309 entity, int amplifier) {}
    /**
     * Returns false for every duration and amplifier.
     */
    @Override public boolean method_5552(int duration, int amplifier) { return false; }
}
