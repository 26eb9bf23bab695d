/*
 * Registers two entity types in class_7923.field_41177 when the class loads: gooball at 0.25 by
 * 0.25 and crown_display at 0.8 by 0.8, both in spawn group class_1311.field_17715.
 */
package seldavan.originsinfinitum.entities;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {
    public static final class_1299<GooballEntity> GOOBALL = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("origins-infinitum", "gooball"),
        FabricEntityTypeBuilder.<GooballEntity>create(class_1311.field_17715, GooballEntity::new)
            .dimensions(class_4048.method_18385(0.25f, 0.25f))
            .build()
    );

    public static final class_1299<CrownDisplayEntity> CROWN_DISPLAY = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("origins-infinitum", "crown_display"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, CrownDisplayEntity::new)
                    .dimensions(class_4048.method_18385(0.8f, 0.8f))
                    .build()
    );

    /**
     * The body is empty; calling it forces class loading, which runs both static registrations
     * before the types are used.
     */
    public static void initialize() {}
}
