/*
 * Keeps one PlayerData record per UUID in a static in-memory map and mirrors it to a
 * pretty-printed JSON file in the config directory. load replaces the whole map, so any records
 * not yet saved are dropped. save overwrites the file with the map as it currently stands.
 */
package seldavan.originsinfinitum.playtime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Playtime records by player UUID, kept in origins-infinitum-playtime.json in the config dir.
 */
public class PlaytimeManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static Map<UUID, PlayerData> players = new HashMap<>();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("origins-infinitum-playtime.json");
    }

    public static PlayerData get(UUID uuid) {
        // computeIfAbsent stores the new empty record, so a caller can change the returned object
        // and the next save writes it, even for a player seen only once.
        return players.computeIfAbsent(uuid, id -> new PlayerData());
    }

    public static void load() {
        Path file = file();
        players = new HashMap<>();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            Map<UUID, PlayerData> loaded = GSON.fromJson(reader, new TypeToken<Map<UUID, PlayerData>>() {}.getType());
            // Gson returns null for an empty file, and this check leaves the fresh empty map in
            // place instead of replacing it with null.
            if (loaded != null) players.putAll(loaded);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(players, writer);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
