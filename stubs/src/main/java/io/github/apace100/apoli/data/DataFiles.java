// Stand-in for the data-pack reading of Origins/Apoli: JSON files under data/<ns>/<folder>/ of every mod root.
package io.github.apace100.apoli.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2960;

public final class DataFiles {
    // Entries in class path order, each with the id <ns>:<path without .json>.
    public static List<Map.Entry<class_2960, JsonObject>> read(String folder) {
        List<Map.Entry<class_2960, JsonObject>> out = new ArrayList<>();
        try {
            // Roots are found by their fabric.mod.json, and their data folders are read straight
            // from the jar or directory; the game itself loads data through its resource manager
            // and data packs.
            Enumeration<URL> roots = DataFiles.class.getClassLoader().getResources("fabric.mod.json");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    Path jar = Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
                    try (FileSystem fs = FileSystems.newFileSystem(jar)) {
                        scan(fs.getPath("/data"), folder, out);
                    }
                } else {
                    scan(Path.of(url.toURI()).resolveSibling("data"), folder, out);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static void scan(Path data, String folder, List<Map.Entry<class_2960, JsonObject>> out) throws IOException {
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.sorted().toList()) {
                Path rel = data.relativize(file);
                String name = rel.toString();
                if (rel.getNameCount() > 2 && rel.getName(1).toString().equals(folder) && name.endsWith(".json")) {
                    String path = rel.subpath(2, rel.getNameCount()).toString();
                    class_2960 id = new class_2960(rel.getName(0).toString(), path.substring(0, path.length() - 5));
                    out.add(Map.entry(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
                }
            }
        }
    }
}
