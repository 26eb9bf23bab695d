// Stand-in for Minecraft 1.20.1's StatusEffect (class_1291).
package net.minecraft;

/**
 * Update and removal hooks do nothing here, while Minecraft's removal takes attribute modifiers
 * off.
 */
public class class_1291 {
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect
    public void method_5572(class_1309 entity, int amplifier) { } // applyUpdateEffect
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) { } // onRemoved
}
