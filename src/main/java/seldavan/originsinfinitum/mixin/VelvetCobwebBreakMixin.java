/*
 * Makes a velvet worm player break cobwebs at once by replacing the computed breaking speed with
 * Float.MAX_VALUE. The hook runs at RETURN, so vanilla computes the normal speed first and is
 * overridden only when the block is a cobweb. The player counts as a velvet worm if any registered
 * origin layer holds the origin origins-infinitum:velvet_worm.
 */
package seldavan.originsinfinitum.mixin;

import io.github.apace100.origins.component.OriginComponent;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.registry.ModComponents;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class VelvetCobwebBreakMixin {

    @Inject(method = "getBlockBreakingSpeed", at = @At("RETURN"), cancellable = true)
    private void velvetWormCobwebBreaking(class_2680 block, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;

        // Only cobwebs are affected; check whether the player is a velvet worm
        if (block.method_27852(class_2246.field_10343)) {
            // The origin component is fetched only for cobwebs, so other blocks skip the lookup
            // and the layer scan.
            OriginComponent originComponent = ModComponents.ORIGIN.get(player);

            // Every registered layer is checked, because the velvet worm origin may sit on any
            // layer.
            for (OriginLayer layer : OriginLayers.getLayers()) {
                Origin origin = originComponent.getOrigin(layer);

                // Layers with no chosen origin return null and are skipped. The identifier is
                // compared by namespace and path through equals.
                if (origin != null && origin.getIdentifier().equals(new class_2960("origins-infinitum", "velvet_worm"))) {
                    // Set the breaking speed to infinite for velvet worms on cobwebs
                    cir.setReturnValue(Float.MAX_VALUE);
                    // Returning on the first matching layer leaves the remaining layers unchecked.
                    return;
                }
            }
        }
    }
}
