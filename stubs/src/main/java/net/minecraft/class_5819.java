// Stand-in for Minecraft 1.20.1's Random (class_5819), backed by java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        random = new Random(seed);
    }

    public static class_5819 method_43047() { return new class_5819(new Random().nextLong()); } // create
    public double method_43058() { return random.nextDouble(); } // nextDouble
    public float method_43057() { return random.nextFloat(); } // nextFloat
    public long method_43055() { return random.nextLong(); } // nextLong
    public int method_43048(int bound) { return random.nextInt(bound); } // nextInt
    public double method_43059() { return random.nextGaussian(); } // nextGaussian
    public void method_43052(long seed) { random.setSeed(seed); } // setSeed
}
