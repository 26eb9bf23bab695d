// Stand-in for Minecraft 1.20.1's Block (class_2248): one state per block.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_4970.class_2251 settings) { super(settings); }

    /**
     * Reversed corners still make a box here, since the box sorts them; the game's cuboid builder
     * throws instead.
     */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) { // createCuboidShape, in pixels
        return new class_265(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    public final class_2680 method_9564() { return defaultState; } // getDefaultState
    public String method_9539() { return class_7923.field_41175.method_10221(this).toTranslationKey("block"); } // getTranslationKey

    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) { // onLandedUpon
        entity.method_5747(fallDistance, 1.0F, world.method_48963().method_48827());
    }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
