// Stand-in for Origins' PlayerOriginComponent: setting an origin swaps that layer's powers on the player.
package io.github.apace100.origins.component;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;

public class PlayerOriginComponent implements OriginComponent {
    private final class_1657 player;
    private final Map<OriginLayer, Origin> origins = new HashMap<>();
    // Host: how many times the component was sent to the client.
    public int syncs;

    public PlayerOriginComponent(class_1657 player) {
        this.player = player;
    }

    @Override
    public Origin getOrigin(OriginLayer layer) {
        return origins.get(layer);
    }

    @Override
    public void setOrigin(OriginLayer layer, Origin origin) {
        PowerHolderComponent powers = PowerHolderComponent.KEY.get(player);
        Origin previous = origins.put(layer, origin);
        if (previous != null) powers.removeAllPowersFromSource(previous.getIdentifier());
        for (PowerType<?> power : origin.getPowerTypes()) powers.addPower(power, origin.getIdentifier());
    }

    @Override
    public void sync() {
        syncs++;
    }
}
