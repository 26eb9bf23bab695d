// Stand-in for Minecraft 1.20.1's NbtIntArray (class_2495).
package net.minecraft;

import java.util.Arrays;

public class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) { this.value = value; }

    public byte method_10711() { return 11; }
    public class_2495 method_10707() { return new class_2495(value.clone()); } // copy
    public int[] method_10588() { return value; } // getIntArray

    @Override
    public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(value, a.value); }

    @Override
    public int hashCode() { return Arrays.hashCode(value); }

    @Override
    public String toString() { return "[I;" + Arrays.toString(value).replaceAll("[\\[\\] ]", "") + "]"; }
}
