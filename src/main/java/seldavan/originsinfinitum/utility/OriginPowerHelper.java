/*
 * Reports whether a player holds the power whose id is built from the given namespace and path, by
 * comparing it with the player's Apoli power types.
 */
package seldavan.originsinfinitum.utility;

import io.github.apace100.apoli.component.PowerHolderComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class OriginPowerHelper {

    public static boolean hasPower(class_1657 player, String modId, String powerPath) {
        try {
            class_2960 powerId = new class_2960(modId, powerPath);
            return PowerHolderComponent.KEY.get(player)
                    .getPowerTypes(true).stream()
                    .anyMatch(powerType -> powerType.getIdentifier().equals(powerId));
        } catch (Exception e) {
            // Any exception while building the id or reading the player's powers makes the check
            // answer false.
            return false;
        }
    }
}
