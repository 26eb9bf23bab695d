// Stand-in for Minecraft 1.20.1's ModelPart (class_630): a named part with children, no cuboids.
package net.minecraft;

import java.util.Map;

import org.joml.Matrix4f;

public class class_630 {
    public boolean field_3665 = true; // visible
    public final String name;
    private final Map<String, class_630> children;

    public class_630(String name, Map<String, class_630> children) {
        this.name = name;
        this.children = children;
    }

    public class_630 method_32086(String name) { // getChild
        // A missing name gives null, while Minecraft throws.
        return children.get(name);
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay,
                             float red, float green, float blue, float alpha) { // render
        if (!field_3665) return;
        // Unlike Minecraft, no pivot or rotation of the part is applied first.
        Matrix4f matrix = new Matrix4f(matrices.method_23760().method_23761());
        vertices.drawn.add(new class_4588.Drawn(name, matrix, light, overlay, red, green, blue, alpha));
        for (class_630 child : children.values()) {
            child.method_22698(matrices, vertices, light, overlay, red, green, blue, alpha);
        }
    }
}
