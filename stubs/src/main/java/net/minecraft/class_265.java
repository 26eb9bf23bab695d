// Stand-in for Minecraft 1.20.1's VoxelShape (class_265): a single box.
package net.minecraft;

public class class_265 {
    private final class_238 box;

    public class_265(class_238 box) { this.box = box; }

}
