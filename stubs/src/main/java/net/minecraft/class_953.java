// Stand-in for Minecraft 1.20.1's FlyingItemEntityRenderer (class_953): records the item it would draw.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    private static final class_2960 ITEM_ATLAS = new class_2960("minecraft", "textures/atlas/blocks.png");

    public class_953(class_5617.class_5618 context) {
        super(context);
    }

    /**
     * Records the pose as given; Minecraft scales and camera-turns the item, skipping fresh nearby
     * ones.
     */
    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        String item = String.valueOf(class_7923.field_41178.method_10221(entity.method_7495().method_7909()));
        vertexConsumers.getBuffer(class_1921.method_25448(method_3931(entity))).drawn.add(new class_4588.Drawn(
                item, new org.joml.Matrix4f(matrices.method_23760().method_23761()), light, class_4608.field_21444, 1, 1, 1, 1));
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return ITEM_ATLAS;
    }
}
