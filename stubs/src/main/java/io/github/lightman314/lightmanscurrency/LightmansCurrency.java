// Stand-in for Lightman's Currency's main entrypoint: registers its coin items under "lightmanscurrency".
package io.github.lightman314.lightmanscurrency;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Just three coins; the real mod registers many more items.
 */
public class LightmansCurrency implements ModInitializer {
    @Override
    public void onInitialize() {
        for (String coin : new String[] {"coin_copper", "coin_iron", "coin_gold"}) {
            class_2378.method_10230(class_7923.field_41178, new class_2960("lightmanscurrency", coin), new class_1792(new class_1792.class_1793()));
        }
    }
}
