// Stand-in for Minecraft 1.20.1's VertexConsumer (class_4588): records the model parts drawn through it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_4588 {
    public record Drawn(String part, Matrix4f matrix, int light, int overlay, float red, float green, float blue, float alpha) {}

    public final class_1921 layer;
    public final List<Drawn> drawn = new ArrayList<>();

    public class_4588(class_1921 layer) {
        this.layer = layer;
    }
}
