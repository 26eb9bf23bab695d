// Stand-in for Origins' Origin: an origin loaded from data/<ns>/origins/<id>.json with its powers.
package io.github.apace100.origins.origin;

import io.github.apace100.apoli.power.PowerType;

import java.util.List;

import net.minecraft.class_2960;

/**
 * Just an id and powers; Origins' Origin also has icon, impact, order.
 */
public class Origin {
    private final class_2960 identifier;
    private final List<PowerType<?>> powerTypes;

    Origin(class_2960 identifier, List<PowerType<?>> powerTypes) {
        this.identifier = identifier;
        this.powerTypes = powerTypes;
    }

    public class_2960 getIdentifier() {
        return identifier;
    }

    public List<PowerType<?>> getPowerTypes() {
        return powerTypes;
    }
}
