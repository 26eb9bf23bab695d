// Stand-in for Apoli's PowerTypeRegistry: the power types of the loaded data, read on first access.
package io.github.apace100.apoli.power;

import io.github.apace100.apoli.data.DataFiles;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class PowerTypeRegistry {
    private static Map<class_2960, PowerType<?>> powers;

    // Null when no power has this id.
    public static synchronized PowerType<?> get(class_2960 id) {
        if (powers == null) {
            powers = new HashMap<>();
            for (var entry : DataFiles.read("powers")) powers.put(entry.getKey(), new PowerType<>(entry.getKey()));
        }
        return powers.get(id);
    }
}
