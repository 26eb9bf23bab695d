// Stand-in for Fabric API's ClientPlayNetworking: receivers of the server's custom payloads.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    public static final List<Map.Entry<class_2960, class_2540>> sentToServer = new ArrayList<>(); // host: replies sent back

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void receive(class_2960 channel, class_2540 buf) { // host: a payload arrives; unknown channels are dropped
        PlayChannelHandler handler = RECEIVERS.get(channel);
        class_310 client = class_310.method_1551();
        // Runs the handler on the caller's thread; Fabric runs receivers on the network thread.
        if (handler != null) handler.receive(client, client.networkHandler, buf, (c, b) -> sentToServer.add(Map.entry(c, b)));
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
