package seldavan.originsinfinitum.items;

import seldavan.originsinfinitum.CrownArmorMaterial;

import net.minecraft.class_1738;
import net.minecraft.class_1792;

/**
 * The crown: a helmet of the crown material.
 */
public class CrownItem extends class_1738 {
    public CrownItem(class_1792.class_1793 settings) {
        super(CrownArmorMaterial.INSTANCE, class_1738.class_8051.field_41934, settings);
    }
}
