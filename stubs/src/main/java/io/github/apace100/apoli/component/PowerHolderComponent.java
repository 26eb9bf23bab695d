// Stand-in for Apoli's PowerHolderComponent: the powers an entity holds, each with the sources that granted it.
package io.github.apace100.apoli.component;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import io.github.apace100.apoli.power.PowerType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

public class PowerHolderComponent {
    public static final ComponentKey<PowerHolderComponent> KEY = new ComponentKey<>(provider -> new PowerHolderComponent());

    private final Map<PowerType<?>, Set<class_2960>> powers = new LinkedHashMap<>();

    // No power here has sub-powers, so getSubPowers changes nothing.
    public List<PowerType<?>> getPowerTypes(boolean getSubPowers) {
        return new ArrayList<>(powers.keySet());
    }

    public void addPower(PowerType<?> powerType, class_2960 source) {
        powers.computeIfAbsent(powerType, type -> new HashSet<>()).add(source);
    }

    public void removeAllPowersFromSource(class_2960 source) {
        powers.values().removeIf(sources -> sources.remove(source) && sources.isEmpty());
    }
}
