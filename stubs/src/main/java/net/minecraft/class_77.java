// Stand-in for Minecraft 1.20.1's ItemEntry (class_77): one stack of an item.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

/**
 * Entries here take only functions, not Minecraft's weights, quality or conditions.
 */
public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_117> functions) {
        super(functions);
        this.item = item;
    }

    public static class_85.class_86 method_411(class_1935 item) { // builder
        return new class_85.class_86() {
            public class_85 method_419() { return new class_77(item.method_8389(), List.copyOf(functions)); }
        };
    }

    @Override
    protected void method_434(Consumer<class_1799> loot, class_47 context) { loot.accept(new class_1799(item)); }
}
