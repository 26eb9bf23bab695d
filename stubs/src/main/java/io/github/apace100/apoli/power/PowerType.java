// Stand-in for Apoli's PowerType: a power loaded from data/<ns>/powers/<id>.json.
package io.github.apace100.apoli.power;

import net.minecraft.class_2960;

public class PowerType<T> {
    private final class_2960 identifier;

    public PowerType(class_2960 identifier) {
        this.identifier = identifier;
    }

    public class_2960 getIdentifier() {
        return identifier;
    }
}
