/*
 * Item subclass with no behaviour of its own beyond the base constructor.
 */
package seldavan.originsinfinitum.items;

import net.minecraft.class_1792;

public class RoyalMissiveItem extends class_1792 {
    public RoyalMissiveItem(class_1792.class_1793 settings) { super(settings); }
}
