/*
 * Reads and writes a player's origin on a given Origins layer, with wrappers fixed to the
 * gold_cursed layer and to the outsider origin as its default. Each write in this class goes
 * through setOrigin, which validates the layer and origin, writes between
 * LayerWriteGuard.beginTrustedWrite and endTrustedWrite, then syncs the component. getOrigin
 * returns null when the layer id is unknown.
 */
package seldavan.originsinfinitum.utility;

import io.github.apace100.origins.component.OriginComponent;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class LayerOriginManager {

    public static final class_2960 GOLD_CURSED_LAYER =
            new class_2960("origins-infinitum", "gold_cursed");

    public static final class_2960 OUTSIDER_ORIGIN =
            new class_2960("origins-infinitum", "outsider");

    // -------------------------------------------------------------------------
    // Trusted internal write API
    //
    // Use ONLY these methods anywhere trusted code needs to assign or clear
    // a gold cursed origin. Writes made here are marked as trusted through
    // LayerWriteGuard.
    // -------------------------------------------------------------------------

    public static Origin getOrigin(class_3222 player, class_2960 layerId) {
        OriginLayer layer = OriginLayers.getLayer(layerId);
        if (layer == null) return null;
        OriginComponent component = ModComponents.ORIGIN.get(player);
        return component.getOrigin(layer);
    }

    /**
     * Returns false without touching the player when the layer is unknown, the layer's origin list
     * lacks originId, or OriginRegistry has no such origin. It returns true only after the write
     * and the sync.
     */
    public static boolean setOrigin(class_3222 player, class_2960 layerId, class_2960 originId) {
        OriginLayer layer = OriginLayers.getLayer(layerId);
        if (layer == null) {
            return false;
        }

        if (!layer.getOrigins().contains(originId)) {
            return false;
        }

        Origin target = OriginRegistry.get(originId);
        if (target == null) {
            return false;
        }

        OriginComponent component = ModComponents.ORIGIN.get(player);

        // The finally block resets this thread's LayerWriteGuard flag even if setOrigin throws, so
        // the flag does not leak into later writes on the same thread.
        LayerWriteGuard.beginTrustedWrite();
        try {
            component.setOrigin(layer, target);
        } finally {
            LayerWriteGuard.endTrustedWrite();
        }

        component.sync();
        return true;
    }

    /**
     * Clearing only sets the supplied default origin, so it fails in the same cases as setOrigin
     * if that default is not in the layer.
     */
    public static boolean clearOrigin(class_3222 player, class_2960 layerId, class_2960 defaultOriginId) {
        return setOrigin(player, layerId, defaultOriginId);
    }

    // -------------------------------------------------------------------------
    // Gold Cursed convenience wrappers
    // -------------------------------------------------------------------------

    public static Origin getGoldCursedOrigin(class_3222 player) {
        return getOrigin(player, GOLD_CURSED_LAYER);
    }

    /**
     * Ensures every player with no Gold Cursed origin defaults to Outsider.
     */
    public static void ensureGoldCursedOrigin(class_3222 player) {
        Origin current = getGoldCursedOrigin(player);
        // Only a null origin triggers the default, and the boolean result of the set is ignored.
        if (current != null) return;
        setGoldCursedOrigin(player, OUTSIDER_ORIGIN);
    }

    public static boolean setGoldCursedOrigin(class_3222 player, class_2960 originId) {
        return setOrigin(player, GOLD_CURSED_LAYER, originId);
    }

    public static boolean resetGoldCursedOrigin(class_3222 player) {
        return clearOrigin(player, GOLD_CURSED_LAYER, OUTSIDER_ORIGIN);
    }
}
