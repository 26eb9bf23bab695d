// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222): records every message it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995; // server
    public class_3244 field_13987; // networkHandler
    private final class_3442 stats;
    public final List<class_2561> messages = new ArrayList<>(); // host: every message sent, in order

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        field_13995 = server;
        stats = server.method_3760().method_14583(this);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); } // getServerWorld
    public class_3442 method_14248() { return stats; } // getStatHandler
    public void method_43496(class_2561 message) { messages.add(message); } // sendMessage

    @Override
    public MinecraftServer method_5682() { return field_13995; } // getServer

    @Override
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); } // sendMessage

    @Override
    public void method_6078(class_1282 source) { // onDeath
        super.method_6078(source);
    }
}
