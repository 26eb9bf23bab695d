// Stand-in for Minecraft 1.20.1's BlockState (class_2680): a block with no properties.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; } // getBlock
    public boolean method_27852(class_2248 block) { return this.block == block; } // isOf
    public boolean method_26215() { return block == class_2246.field_10124; } // isAir

    @Override
    public String toString() { return block.toString(); }
}
