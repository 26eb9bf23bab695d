// Stand-in for Origins' OriginLayer: a layer and the ids of the origins it offers.
package io.github.apace100.origins.origin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public class OriginLayer {
    private final class_2960 identifier;
    final List<class_2960> origins = new ArrayList<>();

    OriginLayer(class_2960 identifier) {
        this.identifier = identifier;
    }

    public class_2960 getIdentifier() {
        return identifier;
    }

    public List<class_2960> getOrigins() {
        return origins;
    }
}
