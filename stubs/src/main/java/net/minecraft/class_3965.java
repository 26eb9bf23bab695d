// Stand-in for Minecraft 1.20.1's BlockHitResult (class_3965), without the hit side.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_2338 blockPos) {
        super(pos);
        this.blockPos = blockPos;
    }

}
