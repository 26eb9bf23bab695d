/*
 * Defines a thrown projectile whose method_16942 returns ModItems.GOOBALL. On hitting an entity, a
 * class_1309 target receives effect class_1294.field_5909 for 100 ticks at amplifier 1. On any
 * collision the server rolls for placing a block, plays a sound at the projectile's position and
 * discards it, so each gooball acts once.
 */
package seldavan.originsinfinitum.entities;

import seldavan.originsinfinitum.items.ModItems;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

public class GooballEntity extends class_3857 {

    public GooballEntity(class_1299<? extends GooballEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Used when thrown by owner; the other constructor is the factory registered in ModEntities.
     */
    public GooballEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.GOOBALL, owner, world);
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.GOOBALL;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        if (entityHitResult.method_17782() instanceof class_1309 target) {
            target.method_6092(new class_1293(class_1294.field_5909, 100, 1));
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!this.method_37908().field_9236) {
            // A random float below 0.5, so about half the time, places class_2246.field_10343 at
            // the hit position, and only where that block state passes method_26215.
            if (this.method_37908().method_8409().method_43057() < 0.5f) {
                class_2338 blockPos = class_2338.method_49638(hitResult.method_17784());
                if (this.method_37908().method_8320(blockPos).method_26215()) {
                    this.method_37908().method_8501(blockPos, class_2246.field_10343.method_9564());
                }
            }
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14640, class_3419.field_15254, 1.0f, 1.0f);
            this.method_31472();
        }
    }
}
