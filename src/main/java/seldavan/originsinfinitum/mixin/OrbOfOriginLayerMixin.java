/*
 * Blocks writes to the gold-cursed origin layer unless LayerWriteGuard.isTrusted() returns true at
 * the time of the call. Calls to setOrigin for any other layer pass through untouched. Code that
 * needs to change this layer has to set that guard state before calling setOrigin.
 */
package seldavan.originsinfinitum.mixin;

import seldavan.originsinfinitum.utility.LayerOriginManager;
import seldavan.originsinfinitum.utility.LayerWriteGuard;

import io.github.apace100.origins.component.PlayerOriginComponent;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PlayerOriginComponent.class, remap = false)
public class OrbOfOriginLayerMixin {

    @Inject(method = "setOrigin", at = @At("HEAD"), cancellable = true, remap = false)
    private void originsinfinitum$guardGoldCursedLayer(OriginLayer layer, Origin origin, CallbackInfo ci) {
        if (!layer.getIdentifier().equals(LayerOriginManager.GOLD_CURSED_LAYER)) {
            return;
        }
        if (LayerWriteGuard.isTrusted()) {
            return;
        }
        // Cancelling at HEAD drops the write entirely, so the layer keeps whatever origin it had.
        ci.cancel();
    }
}
