// Stand-in for Minecraft 1.20.1's SetCountLootFunction (class_141).
package net.minecraft;

/**
 * Count goes unclamped, unlike Minecraft, which keeps it within stack limits.
 */
public class class_141 implements class_117 {
    private final class_5658 count;

    private class_141(class_5658 count) { this.count = count; }

    public static class_117.class_118 method_621(class_5658 count) { return () -> new class_141(count); } // builder

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        stack.method_7939(count.method_366(context));
        return stack;
    }
}
