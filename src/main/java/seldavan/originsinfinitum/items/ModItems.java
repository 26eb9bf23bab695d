/*
 * Registers six items in class_7923.field_41178 under the origins-infinitum namespace when the
 * class loads, each with default FabricItemSettings except the crown, which stacks to one. Five
 * use their own item subclasses, while velvet_worm is a plain class_1792.
 */
package seldavan.originsinfinitum.items;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 VELVET_WORM = class_2378.method_10230(class_7923.field_41178, new class_2960("origins-infinitum", "velvet_worm"), new class_1792(new FabricItemSettings()));
    /**
     * GooballEntity returns this field from method_16942, so reading it there also triggers this
     * class's registrations if they have not yet run.
     */
    public static final class_1792 GOOBALL = class_2378.method_10230(class_7923.field_41178, new class_2960("origins-infinitum", "gooball"), new GooballItem(new FabricItemSettings()));
    public static final class_1792 CROWN = class_2378.method_10230(class_7923.field_41178, new class_2960("origins-infinitum", "crown"), new CrownItem(new FabricItemSettings().maxCount(1)));
    public static final class_1792 ROYAL_DECREE = class_2378.method_10230(class_7923.field_41178, new class_2960("origins-infinitum", "royal_decree"), new RoyalDecreeItem(new FabricItemSettings()));
    public static final class_1792 ROYAL_ORDER = class_2378.method_10230(class_7923.field_41178, new class_2960("origins-infinitum", "royal_order"), new RoyalOrderItem(new FabricItemSettings()));
    public static final class_1792 ROYAL_MISSIVE = class_2378.method_10230(class_7923.field_41178, new class_2960("origins-infinitum", "royal_missive"), new RoyalMissiveItem(new FabricItemSettings()));

    /**
     * Empty; calling it just loads the class to run the registrations.
     */
    public static void initialize() {}
}
