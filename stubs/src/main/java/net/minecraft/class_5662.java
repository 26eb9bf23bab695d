// Stand-in for Minecraft 1.20.1's UniformLootNumberProvider (class_5662).
package net.minecraft;

public class class_5662 implements class_5658 {
    private final float min;
    private final float max;

    private class_5662(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static class_5662 method_32462(float min, float max) { return new class_5662(min, max); } // create

    /**
     * Integer rolls round this float, while Minecraft draws integers uniformly.
     */
    @Override
    public float method_32454(class_47 context) { return min + context.method_294().method_43057() * (max - min); }
}
