// Stand-in for Origins' OriginLayers: layers from data/<ns>/origin_layers/*.json, same ids merged, read on first access.
package io.github.apace100.origins.origin;

import io.github.apace100.apoli.data.DataFiles;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public class OriginLayers {
    private static Map<class_2960, OriginLayer> layers;

    private static synchronized Map<class_2960, OriginLayer> layers() {
        if (layers == null) {
            layers = new LinkedHashMap<>();
            for (var entry : DataFiles.read("origin_layers")) {
                JsonObject json = entry.getValue();
                OriginLayer layer = layers.computeIfAbsent(entry.getKey(), OriginLayer::new);
                // "replace": true drops the origins listed by earlier files; otherwise they are kept.
                if (json.has("replace") && json.get("replace").getAsBoolean()) layer.origins.clear();
                for (JsonElement origin : json.getAsJsonArray("origins")) layer.origins.add(new class_2960(origin.getAsString()));
            }
        }
        return layers;
    }

    // Null when no layer has this id.
    public static OriginLayer getLayer(class_2960 id) {
        return layers().get(id);
    }

    public static List<OriginLayer> getLayers() {
        return new ArrayList<>(layers().values());
    }
}
