package seldavan.originsinfinitum.utility;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Prevents Lightman's Currency items from being deposited into Ender Chests.
 * Hooks the ender chest inventory's change listener and immediately removes
 * any detected LC item, dropping it from the player.
 *
 * Scoped entirely to the Ender Chest.
 */
public class EnderChestCurrencyGuard {

    // Guards against re-entrant calls when we remove the item from the inventory
    // during the change callback, which would otherwise trigger another change event.
    private static boolean processing = false;

    public static void register(class_3222 player) {
        player.method_7274().method_5489(inv -> onChanged(player, inv));
    }

    private static void onChanged(class_3222 player, class_1263 inv) {
        // Removing a slot inside the loop fires this listener again; the flag makes that nested
        // call return at once. The flag is static and shared by every player's listener.
        if (processing) return;
        processing = true;
        try {
            for (int i = 0; i < inv.method_5439(); i++) {
                class_1799 stack = inv.method_5438(i);
                if (LightmansCurrencyDetector.isLightmansItem(stack)) {
                    // Each matching stack is removed whole and dropped from the player.
                    class_1799 removed = inv.method_5441(i);
                    if (!removed.method_7960()) {
                        player.method_7329(removed, false, false);
                    }
                }
            }
        } finally {
            processing = false;
        }
    }
}
