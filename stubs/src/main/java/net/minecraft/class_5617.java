// Stand-in for Minecraft 1.20.1's EntityRendererFactory (class_5617) and its Context (class_5618).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> method_32166(class_5618 context); // create

    class class_5618 { // Context
        public class_630 method_32167(class_5601 layer) { // getPart: a biped root with its seven parts
            Map<String, class_630> parts = new LinkedHashMap<>();
            for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg")) {
                parts.put(name, new class_630(name, Map.of()));
            }
            return new class_630(layer.toString(), parts);
        }
    }
}
