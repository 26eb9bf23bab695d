// Stand-in for Minecraft 1.20.1's game start: singleplayer, one line of standard input per command, printing messages and the HUD.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static int printed; // messages of the player printed so far

    public static void main(String[] args) throws Exception {
        String name = "Player";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--username")) name = args[i + 1];
        }
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        MinecraftServer server = new MinecraftServer();
        server.clientReceiver = ClientPlayNetworking::receive;
        class_310 client = class_310.method_1551();
        class_3222 player;
        synchronized (server) {
            server.start();
            player = server.connect(name);
            client.attach(player);
            printMessages(player);
        }
        Thread ticker = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                synchronized (server) {
                    server.tick();
                    printMessages(player);
                }
                try {
                    // The sleep is a fixed 50 ms after each tick, so ticks come less often than
                    // twenty a second whenever a tick takes time; Minecraft schedules ticks
                    // against the clock instead.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        ticker.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            synchronized (server) {
                try {
                    server.runCommand(player, line.strip());
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
                printMessages(player);
                client.runTasks();
                // The HUD is rendered only after a command line, where Minecraft renders it every
                // frame.
                List<String> hud = client.renderHud();
                hud.forEach(System.out::println);
            }
        }
        ticker.interrupt();
        ticker.join();
        synchronized (server) {
            server.disconnect(player);
            printMessages(player);
        }
    }

    private static void printMessages(class_3222 player) {
        List<class_2561> messages = player.messages;
        for (; printed < messages.size(); printed++) System.out.println(messages.get(printed).getString());
    }
}
