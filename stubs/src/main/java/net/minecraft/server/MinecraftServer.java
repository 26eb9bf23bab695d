// Stand-in for Minecraft 1.20.1's MinecraftServer: the overworld and the Nether, players, commands, loot tables and the tick.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_141;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_26;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_3468;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_60;
import net.minecraft.class_7157;
import net.minecraft.class_77;

public class MinecraftServer {
    public final Map<String, class_2487> savedStates; // host: the overworld's saved states by id
    private final class_3218 overworld;
    private final class_3218 nether;
    private final class_3324 playerManager = new class_3324();
    private final Map<class_2960, class_52> lootTables = new HashMap<>();
    private class_2170 commandManager;
    private int ticks;
    public BiConsumer<class_2960, class_2540> clientReceiver; // host: the client end given to players who connect

    public MinecraftServer() {
        this(new HashMap<>());
    }

    public MinecraftServer(Map<String, class_2487> savedStates) {
        this.savedStates = savedStates;
        this.overworld = new class_3218(this, class_1937.field_25179, new class_26(savedStates));
        this.nether = new class_3218(this, class_1937.field_25180, new class_26(new HashMap<>()));
    }

    public class_3324 method_3760() { // getPlayerManager
        return playerManager;
    }

    public int method_3780() { // getTicks
        return ticks;
    }

    public Iterable<class_3218> method_3738() { // getWorlds
        return List.of(overworld, nether);
    }

    public class_3218 method_3847(class_5321<class_1937> key) { // getWorld
        return key == nether.method_27983() ? nether : key == overworld.method_27983() ? overworld : null;
    }

    public class_3218 method_30002() { // getOverworld
        return overworld;
    }

    /**
     * Saved data is looked up by player name, where Minecraft keys it by UUID.
     */
    public class_52 getLootTable(class_2960 id) { // an unknown id gives an empty table
        return lootTables.getOrDefault(id, class_52.method_324().method_338());
    }

    public void start() {
        commandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157() { });
        // Only these two entity tables exist, each with just its main drop at a count of 0 to 2;
        // Minecraft's versions also add a looting bonus and further drops.
        loadLootTable("entities/spider", class_52.method_324().method_336(class_55.method_347()
                .method_351(class_77.method_411(class_1802.field_8276).method_438(class_141.method_621(class_5662.method_32462(0, 2))))));
        loadLootTable("entities/zombie", class_52.method_324().method_336(class_55.method_347()
                .method_351(class_77.method_411(class_1802.field_8511).method_438(class_141.method_621(class_5662.method_32462(0, 2))))));
    }

    private void loadLootTable(String path, class_52.class_53 builder) {
        class_2960 id = new class_2960("minecraft", path);
        // Only MODIFY fires here; Fabric also fires REPLACE before it and ALL_LOADED once every
        // table is built.
        LootTableEvents.MODIFY.invoker().modifyLootTable(new class_3300() { }, new class_60(), id, builder, LootTableSource.VANILLA);
        lootTables.put(id, builder.method_338());
    }

    public void tick() {
        ticks++;
        for (class_3218 world : method_3738()) world.tickEntities();
        for (class_3222 player : playerManager.method_14571()) {
            player.method_14248().increment(class_3468.field_15419, class_3468.field_15417, 1);
        }
        // Only END_SERVER_TICK fires; Fabric also fires START_SERVER_TICK before the tick's work.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public class_3222 connect(String name) {
        class_3222 player = new class_3222(this, overworld, name);
        class_3244 handler = new class_3244(this, player);
        handler.clientReceiver = clientReceiver;
        class_2487 saved = playerManager.savedPlayers.get(name);
        if (saved != null) {
            player.method_5651(saved);
        } else {
            // A new player stands at the centre of the spawn block, where Minecraft spreads
            // players within the spawn radius.
            class_2338 spawn = overworld.method_43126();
            player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        }
        overworld.method_8649(player);
        playerManager.method_14571().add(player);
        // Fabric fires INIT before JOIN, but only JOIN fires here.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler::sendCustom, this);
        return player;
    }

    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        playerManager.method_14611(player);
        player.method_51469().entities().remove(player);
    }

    public int runCommand(class_3222 player, String command) throws CommandSyntaxException {
        // Syntax errors are thrown to the caller, where Minecraft reports them to the source as
        // feedback.
        return commandManager.method_9235().execute(command.startsWith("/") ? command.substring(1) : command, new class_2168(player));
    }
}
