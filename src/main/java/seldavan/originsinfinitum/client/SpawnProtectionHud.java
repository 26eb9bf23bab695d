/*
 * Draws a one-pixel gold rectangle while inSpawnProtection is set, skipping frames with no player
 * or with the options flag field_1842 on.
 */
package seldavan.originsinfinitum.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class SpawnProtectionHud {

    private static final int GOLD = 0xFFFFD700;

    public static void render(class_332 context, float tickDelta) {
        if (!OriginsInfinitumClient.inSpawnProtection) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        if (client.field_1690.field_1842) return;

        int screenWidth  = context.method_51421();
        int screenHeight = context.method_51443();

        // On a 240-pixel-high screen, hotbarY is 216 and heartsY is 211, so the box spans rows 210
        // to 216 and 182 pixels around the center; the four fills are its top, bottom, left and
        // right edges.
        int hotbarY = screenHeight - 24;
        int heartsY = hotbarY - 5;

        int centerX = screenWidth / 2;
        int left    = centerX - 91;
        int right   = centerX + 91;
        int top     = heartsY - 1;
        int bottom  = heartsY + 5;
        int t       = 1;

        context.method_25294(left, top,          right, top    + t, GOLD);
        context.method_25294(left, bottom,       right, bottom + t, GOLD);
        context.method_25294(left, top,          left  + t, bottom, GOLD);
        context.method_25294(right - t, top,     right,     bottom, GOLD);
    }
}
