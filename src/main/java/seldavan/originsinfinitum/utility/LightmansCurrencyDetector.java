package seldavan.originsinfinitum.utility;

import net.minecraft.class_1799;
import net.minecraft.class_7923;

/**
 * Detects Lightman's Currency items by checking the mod namespace of the item registry ID.
 *
 * LC registers its items under the "lightmanscurrency" namespace.
 *
 * No LC dependency is required as this is just a simple string comparison.
 */
public class LightmansCurrencyDetector {

    private static final String MOD_NAMESPACE = "lightmanscurrency";

    public static boolean isLightmansItem(class_1799 stack) {
        // Empty stacks never count, whatever item they name.
        if (stack.method_7960()) return false;
        // Only the namespace is compared, so every item registered under that namespace matches.
        return class_7923.field_41178.method_10221(stack.method_7909())
                .method_12836()
                .equals(MOD_NAMESPACE);
    }
}
