/*
 * Loads the mod settings into the static CONFIG from a pretty-printed JSON file in the loader's
 * config directory. On first run it writes a default instance there, so the file exists for later
 * edits. Callers read CONFIG directly, so its values only differ from the defaults after load has
 * run.
 */
package seldavan.originsinfinitum.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads origins-infinitum.json from the loader's config dir, writing the defaults there when it is missing.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static ModConfig CONFIG = new ModConfig();

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("origins-infinitum.json");
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    CONFIG = GSON.fromJson(reader, ModConfig.class);
                }
            } else {
                CONFIG = new ModConfig();
                Files.createDirectories(file.getParent());
                try (Writer writer = Files.newBufferedWriter(file)) {
                    GSON.toJson(CONFIG, writer);
                }
            }
        } catch (IOException e) {
            // Read and write failures are rethrown unchecked with the path, so a bad file stops
            // loading instead of quietly keeping the defaults.
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
