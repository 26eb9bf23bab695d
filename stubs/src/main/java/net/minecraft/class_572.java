// Stand-in for Minecraft 1.20.1's BipedEntityModel (class_572).
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> {
    public final class_630 field_3398;  // head
    public final class_630 field_3394;  // hat
    public final class_630 field_3391;  // body
    public final class_630 field_3401;  // rightArm
    public final class_630 field_27433; // leftArm
    public final class_630 field_3392;  // rightLeg
    public final class_630 field_3397;  // leftLeg

    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        field_3394 = root.method_32086("hat");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    private List<class_630> parts() {
        return List.of(field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397);
    }

    public void method_2805(boolean visible) { // setVisible
        for (class_630 part : parts()) part.field_3665 = visible;
    }

    /**
     * Parts are drawn without the smaller head and body scale that Minecraft's model applies to
     * baby entities.
     */
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
                            float red, float green, float blue, float alpha) { // render
        for (class_630 part : parts()) part.method_22698(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
