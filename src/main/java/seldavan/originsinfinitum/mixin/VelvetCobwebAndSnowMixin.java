/*
 * Stops a player with the velvet_steps power from being slowed by any block that calls
 * slowMovement. The code does not check which block state is passed in, so the exemption applies
 * to every block using this method, not just cobwebs and snow. Non-player entities and players
 * without the power keep vanilla behavior.
 */
package seldavan.originsinfinitum.mixin;

import seldavan.originsinfinitum.utility.OriginPowerHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(class_1297.class)
public class VelvetCobwebAndSnowMixin {

    @Inject(method = "slowMovement", at = @At("HEAD"), cancellable = true)
    private void cancelSlowMovement(class_2680 state, class_243 multiplier, CallbackInfo ci) {
        // Check if this entity is a player with the velvet_steps power
        if ((Object)this instanceof class_1657) {
            class_1657 player = (class_1657)(Object)this;

            // The power is looked up by namespace and path as two separate strings.
            if (OriginPowerHelper.hasPower(player, "origins-infinitum", "velvet_steps")) {
                // Cancel the slowMovement method entirely
                ci.cancel();
            }
        }
    }
}
