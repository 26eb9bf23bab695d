// Stand-in for Origins' OriginRegistry: origins from data/<ns>/origins/*.json, read on first access.
package io.github.apace100.origins.origin;

import io.github.apace100.apoli.data.DataFiles;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.PowerTypeRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public class OriginRegistry {
    private static Map<class_2960, Origin> origins;

    // Null when no origin has this id.
    public static synchronized Origin get(class_2960 id) {
        // Filled once, on the first call, and never again; Origins refills its registry on every
        // data reload.
        if (origins == null) {
            origins = new HashMap<>();
            for (var entry : DataFiles.read("origins")) {
                JsonObject json = entry.getValue();
                List<PowerType<?>> powers = new ArrayList<>();
                if (json.has("powers")) {
                    // Unknown powers are left out, as Origins does.
                    for (JsonElement power : json.getAsJsonArray("powers")) {
                        PowerType<?> type = PowerTypeRegistry.get(new class_2960(power.getAsString()));
                        if (type != null) powers.add(type);
                    }
                }
                origins.put(entry.getKey(), new Origin(entry.getKey(), powers));
            }
        }
        return origins.get(id);
    }
}
