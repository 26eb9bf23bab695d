/*
 * Describes one shared armor material for the crown. The per-type method returns 7 for a single
 * armor type and 0 for every other type, and each remaining override returns a fixed constant,
 * including the identifier "origins-infinitum:crown".
 */
package seldavan.originsinfinitum;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public class CrownArmorMaterial implements class_1741 {
    /**
     * Single shared instance: the class holds no state, so one object serves every caller.
     */
    public static final CrownArmorMaterial INSTANCE = new CrownArmorMaterial();

    private static final int BASELINE_PROTECTION = 7;
    private static final float BASELINE_TOUGHNESS = 0f;

    @Override
    public int method_48402(class_1738.class_8051 type) {
        return 0; //Base durability
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        //Protection only for the crown's armor type, 0 for others
        if (type == class_1738.class_8051.field_41934) {
            // For example, the matching type yields 7, and any other type falls through to 0.
            return BASELINE_PROTECTION;
        }
        return 0;
    }

    @Override
    public int method_7699() {
        return 25;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_14761;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.field_9017; //No repair item
    }

    @Override
    public String method_7694() {
        return "origins-infinitum:crown";
    }

    @Override
    public float method_7700() {
        return BASELINE_TOUGHNESS;
    }

    @Override
    public float method_24355() {
        return 0f;
    }
}
