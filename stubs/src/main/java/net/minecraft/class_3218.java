// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218): the server's world with its saved states and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 states;
    public final List<Particle> particles = new ArrayList<>(); // host: every particle spawned

    public record Particle(class_2394 type, double x, double y, double z, int count) {
    }

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_26 states) {
        super(key, false);
        this.server = server;
        this.states = states;
    }

    @Override
    public MinecraftServer method_8503() { // getServer
        return server;
    }

    public class_26 method_17983() { // getPersistentStateManager
        return states;
    }

    /**
     * Offsets and speed are dropped and no packet goes out here; Minecraft sends one to each
     * player within 32 blocks.
     */
    public <T extends class_2394> int method_14199(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
        particles.add(new Particle(type, x, y, z, count));
        int sent = 0;
        for (class_1297 e : entities()) {
            if (e instanceof class_3222 && e.method_5649(x, y, z) < 32 * 32) sent++;
        }
        return sent;
    }
}
