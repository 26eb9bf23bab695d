package seldavan.originsinfinitum;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the stand-in game as the start does: the mod's entrypoints once per test run, then a server with the client attached.
 */
public final class TestGame {
    private static boolean booted;

    public final MinecraftServer server = new MinecraftServer();

    private TestGame() {
    }

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        delete(FabricLoader.getInstance().getConfigDir());
        delete(Path.of("world"));
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
    }

    /** A started server whose packets reach the client. */
    public static TestGame start() {
        boot();
        TestGame game = new TestGame();
        game.server.clientReceiver = ClientPlayNetworking::receive;
        game.server.start();
        return game;
    }

    /** Connects a player and makes him the client's local player. */
    public class_3222 join(String name) {
        class_3222 player = server.connect(name);
        class_310.method_1551().attach(player);
        return player;
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) server.tick();
    }

    /** Ticks until the server's tick count is a multiple of interval. */
    public void tickTo(int interval) {
        do server.tick(); while (server.method_3780() % interval != 0);
    }

    static void delete(Path dir) {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
