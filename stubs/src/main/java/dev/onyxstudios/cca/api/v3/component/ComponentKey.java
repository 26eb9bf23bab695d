// Stand-in for Cardinal Components API's ComponentKey: one component per provider (per UUID for an entity, so it outlives a reconnect), created on first get.
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1297;

public final class ComponentKey<C> {
    private final Map<Object, C> components = new HashMap<>();
    private final Function<Object, C> factory;

    public ComponentKey(Function<Object, C> factory) {
        this.factory = factory;
    }

    public synchronized C get(Object provider) {
        return components.computeIfAbsent(provider instanceof class_1297 entity ? entity.method_5667() : provider, key -> factory.apply(provider));
    }
}
