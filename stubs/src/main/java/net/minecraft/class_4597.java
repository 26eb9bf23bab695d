// Stand-in for Minecraft 1.20.1's VertexConsumerProvider (class_4597).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    // Host: one recording consumer per render layer asked for, in order.
    class Recording implements class_4597 {
        public final Map<class_1921, class_4588> buffers = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return buffers.computeIfAbsent(layer, class_4588::new);
        }
    }
}
