// Stand-in for Minecraft 1.20.1's ServerStatHandler (class_3442): a player's statistics, kept in the world's stats/<uuid>.json.
package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public class class_3442 {
    private static final Gson GSON = new Gson();
    private final Path file;
    private Map<String, Map<String, Integer>> stats = new HashMap<>(); // by the ids of stat type and stat

    public class_3442(Path file) { // reads the file when there is one
        this.file = file;
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            stats = GSON.fromJson(GSON.fromJson(reader, JsonObject.class).get("stats"), new TypeToken<Map<String, Map<String, Integer>>>() {}.getType());
        } catch (IOException e) {
            // A file that cannot be read throws here, while Minecraft logs the error and starts
            // with empty statistics.
            throw new UncheckedIOException(e);
        }
    }

    public <T> int method_15024(class_3448<T> type, T stat) { // getStat
        return stats.getOrDefault(type.id.toString(), Map.of()).getOrDefault(stat.toString(), 0);
    }

    public <T> void increment(class_3448<T> type, T stat, int amount) {
        stats.computeIfAbsent(type.id.toString(), t -> new HashMap<>()).merge(stat.toString(), amount, Integer::sum);
    }

    /**
     * Unlike Minecraft, no DataVersion entry is written beside the stats.
     */
    public void method_14912() { // save: {"stats": {type: {stat: value}}}
        JsonObject json = new JsonObject();
        json.add("stats", GSON.toJsonTree(stats));
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(json, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
