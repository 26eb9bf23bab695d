// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler (class_3244): records what is sent to its player.
package net.minecraft;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    private final class_3222 player;
    public final List<class_2596> sentPackets = new ArrayList<>();
    public final List<Map.Entry<class_2960, class_2540>> sentCustom = new ArrayList<>();
    public BiConsumer<class_2960, class_2540> clientReceiver; // host: the client's end, null without a client

    public class_3244(MinecraftServer server, class_3222 player) {
        this.player = player;
        player.field_13987 = this;
    }

    public class_3222 method_32311() { // getPlayer
        return player;
    }

    public void method_14364(class_2596 packet) { // sendPacket
        sentPackets.add(packet);
    }

    public void sendCustom(class_2960 channel, class_2540 buf) {
        sentCustom.add(new AbstractMap.SimpleEntry<>(channel, buf));
        if (clientReceiver != null) clientReceiver.accept(channel, buf);
    }
}
