// Stand-in for Minecraft 1.20.1's LootFunction (class_117).
package net.minecraft;

import java.util.function.BiFunction;

public interface class_117 extends BiFunction<class_1799, class_47, class_1799> {
    interface class_118 { // Builder
        class_117 method_515(); // build
    }
}
