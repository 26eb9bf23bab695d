// Stand-in for Minecraft 1.20.1's MatrixStack (class_4587): a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() { // push
        stack.push(new class_4665(new Matrix4f(method_23760().matrix)));
    }

    public void method_22909() { // pop
        stack.pop();
    }

    public void method_22904(double x, double y, double z) { // translate
        method_23760().matrix.translate((float) x, (float) y, (float) z);
    }

    public void method_22907(Quaternionf rotation) { // multiply
        method_23760().matrix.rotate(rotation);
    }

    public void method_22905(float x, float y, float z) { // scale
        method_23760().matrix.scale(x, y, z);
    }

    public class_4665 method_23760() { // peek
        return stack.peek();
    }

    public int depth() { // host: pushes not yet popped
        return stack.size() - 1;
    }

    /**
     * Only a position matrix is kept, while Minecraft's entry also carries a normal matrix that
     * rotate and scale update.
     */
    public static final class class_4665 { // Entry
        private final Matrix4f matrix;

        class_4665(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f method_23761() { // getPositionMatrix
            return matrix;
        }
    }
}
