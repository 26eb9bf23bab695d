// Stand-in for Minecraft 1.20.1's NbtHelper (class_2512).
package net.minecraft;

import java.util.UUID;

public class class_2512 {
    public static class_2495 method_25929(UUID uuid) { // fromUuid: four ints, most significant first
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        return new class_2495(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }
}
