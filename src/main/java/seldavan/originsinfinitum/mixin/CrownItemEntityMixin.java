/*
 * Keeps dropped Crown item entities in the world by rewriting one of their counters at the start
 * of every tick. Other item entities return at once and are unaffected.
 */
package seldavan.originsinfinitum.mixin;

import seldavan.originsinfinitum.items.CrownItem;

import net.minecraft.class_1542;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevents crown item entities from despawning.
 */
@Mixin(class_1542.class)
public abstract class CrownItemEntityMixin {

    @Shadow private int field_7204;

    @Shadow public abstract class_1799 method_6983();

    @Inject(method = "tick", at = @At("HEAD"))
    private void originsinfinitum$preventCrownDespawn(CallbackInfo ci) {
        if (!(method_6983().method_7909() instanceof CrownItem)) {
            return;
        }
        // Because this runs at HEAD, the value is reset before the tick's own logic reads or
        // advances it, so the counter starts each tick from -32768.
        field_7204 = -32768;
    }
}
