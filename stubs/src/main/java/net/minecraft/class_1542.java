// Stand-in for Minecraft 1.20.1's ItemEntity (class_1542): a dropped stack that despawns after 6000 ticks.
package net.minecraft;

/**
 * Drops start still here; Minecraft gives a new item entity a small random velocity.
 */
public class class_1542 extends class_1297 {
    private int field_7204; // itemAge
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; } // getStack

    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (field_7204 != -32768) field_7204++; // -32768 marks a stack that never despawns
        if (field_7204 >= 6000) method_31472();
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        field_7204 = nbt.method_10550("Age");
        stack = class_1799.method_7915(nbt.method_10562("Item"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Minecraft stores Age as a short.
        nbt.method_10569("Age", field_7204);
        nbt.method_10566("Item", stack.method_7953(new class_2487()));
    }
}
