/*
 * Keeps a Crown in place and keeps armor out of the body armor slots while a Crown is worn, by
 * answering two slot checks early. canTakeItems refuses to let a non-creative player lift a Crown
 * out of any slot, and also refuses armor-slot pickups while armor is on the cursor. canInsert
 * refuses armor stacks for player-inventory indices 36-38 when that inventory's owner wears a
 * Crown and isn't in creative. Index 39 is outside both ranges, so these checks never touch the
 * helmet slot itself.
 */
package seldavan.originsinfinitum.mixin;

import seldavan.originsinfinitum.items.CrownItem;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1738;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public abstract class CrownArmorSlotMixin {

    /**
     * Forcing false at HEAD skips vanilla's own check; leaving the callback alone lets vanilla
     * decide.
     */
    @Inject(method = "canTakeItems", at = @At("HEAD"), cancellable = true)
    private void blockCrownRemovalAndArmorPlacement(class_1657 player,
                                                    CallbackInfoReturnable<Boolean> cir) {
        class_1735 slot = (class_1735) (Object) this;
        class_1799 slotStack = slot.method_7677();

        // This check runs before any inventory or index test, so it covers chests and other
        // containers as well as the player's own slots.
        if ((slotStack.method_7909() instanceof CrownItem) && !player.method_7337()) {
            cir.setReturnValue(false);
            return;
        }

        // Slots of other containers end the method here; only player-inventory slots reach the
        // armor-range test.
        if (!(slot.field_7871 instanceof class_1661 playerInventory)) {
            return;
        }

        int index = slot.method_34266();
        if (index < 36 || index > 38) {
            return;
        }

        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!(helmet.method_7909() instanceof CrownItem)) {
            return;
        }
        if (player.method_7337()) {
            return;
        }

        // The cursor stack comes from the player's currently open screen handler, so the refusal
        // depends on what is being held at the moment of the click.
        class_1799 cursorStack = player.field_7512.method_34255();
        if (!cursorStack.method_7960() && cursorStack.method_7909() instanceof class_1738) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Non-armor stacks return first, so the slot and helmet lookups run only for armor items.
     */
    @Inject(method = "canInsert", at = @At("HEAD"), cancellable = true)
    private void blockArmorInsertWhileCrownWorn(class_1799 stack,
                                                CallbackInfoReturnable<Boolean> cir) {
        if (!(stack.method_7909() instanceof class_1738)) {
            return;
        }

        class_1735 slot = (class_1735) (Object) this;
        if (!(slot.field_7871 instanceof class_1661 playerInventory)) {
            return;
        }

        int index = slot.method_34266();
        if (index < 36 || index > 38) {
            return;
        }

        // The player is taken from the inventory that owns the slot, because canInsert receives no
        // player argument.
        class_1657 player = playerInventory.field_7546;
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!(helmet.method_7909() instanceof CrownItem)) {
            return;
        }
        if (player.method_7337()) {
            return;
        }

        cir.setReturnValue(false);
    }
}
