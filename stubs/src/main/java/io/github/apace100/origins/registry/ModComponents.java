// Stand-in for Origins' ModComponents: the component key of the players' origins.
package io.github.apace100.origins.registry;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import io.github.apace100.origins.component.OriginComponent;
import io.github.apace100.origins.component.PlayerOriginComponent;

import net.minecraft.class_1657;

public class ModComponents {
    public static final ComponentKey<OriginComponent> ORIGIN = new ComponentKey<>(player -> new PlayerOriginComponent((class_1657) player));
}
