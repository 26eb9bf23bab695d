package seldavan.originsinfinitum.mixin;

import seldavan.originsinfinitum.items.CrownItem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents armor from being equipped by right-click while a non-creative
 * player wears a Crown.
 */
@Mixin(class_1738.class)
public abstract class CrownArmorEquipMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void blockRightClickEquipWhileCrownWorn(
        class_1937 world, class_1657 player, class_1268 hand,
        CallbackInfoReturnable<class_1271<class_1799>> cir
    ) {
        // Only the server decides here. On the client, use runs unchanged, which is why the resync
        // below is needed to undo any predicted equip.
        if (world.method_8608()) return;

        class_1799 helmet = player.method_6118(class_1304.field_6169);
        // Armor use is blocked only while the head slot holds a Crown and method_7337 is false.
        // The other Crown guards share the same two conditions.
        if (!(helmet.method_7909() instanceof CrownItem)) {
            return;
        }
        if (player.method_7337()) {
            return;
        }

        // Force a full inventory resync so the client drops any
        // predicted equip.
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.field_7498.method_34252();
        }

        // Cancel the right-click, returning the held stack unchanged.
        class_1799 heldStack = player.method_5998(hand);
        // The held stack is returned as-is, so the item stays in hand and nothing is consumed.
        cir.setReturnValue(class_1271.method_22430(heldStack));
    }
}
