// Stand-in for Minecraft 1.20.1's PacketByteBuf (class_2540), a plain byte queue here.
package net.minecraft;

import java.util.ArrayDeque;

public class class_2540 {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public class_2540 writeBoolean(boolean value) {
        bytes.add((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return bytes.remove() != 0;
    }
}
