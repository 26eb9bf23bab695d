package seldavan.originsinfinitum.mixin;

import seldavan.originsinfinitum.items.CrownItem;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevents armor from being equipped (or swapped) via inventory interactions
 * while a Crown is equipped by a non-creative server player.
 *
 * <p>We hook {@link class_1703#onSlotClick(int, int, class_1713, class_1657)}:
 * <ul>
 *   <li>{@link class_1713#field_7794 QUICK_MOVE} &mdash; any
 *       shift-click of armor from the main inventory (indices 0-35).</li>
 *   <li>{@link class_1713#field_7790 PICKUP} &mdash; placing the
 *       cursor item into an armor slot when it is armor.</li>
 *   <li>{@link class_1713#field_7789 QUICK_CRAFT} &mdash; drag-distribution
 *       of cursor armor into an armor slot.</li>
 *   <li>{@link class_1713#field_7791 SWAP} &mdash; swapping armor from the
 *       hotbar or offhand into an armor slot.</li>
 * </ul>
 */
@Mixin(class_1703.class)
public abstract class CrownArmorPreventionMixin {

    /**
     * Shadowed so the raw click index can be resolved against this handler's own slot list.
     */
    @Shadow
    public abstract class_1735 method_7611(int p0);

    /**
     * Client-side handlers are skipped by the class_3222 check. Because of that, every cancel
     * below is paired with a full resync to correct the client's prediction. Cancelling at HEAD
     * leaves the cursor and all slots untouched.
     */
    @Inject(method = "onSlotClick", at = @At("HEAD"), cancellable = true)
    private void blockArmorEquipViaCursor(
        int slotIndex, int button, class_1713 actionType,
        class_1657 player, CallbackInfo ci
    ) {
        if (!(player instanceof class_3222 serverPlayer)) return;

        class_1799 helmet = player.method_6118(class_1304.field_6169);
        if (!(helmet.method_7909() instanceof CrownItem)) {
            return;
        }
        if (player.method_7337()) {
            return;
        }

        if (actionType == class_1713.field_7794) {
            // SHIFT-CLICK: ignored when slotIndex < 0 or the slot is not
            // part of the player's main inventory.
            if (slotIndex < 0) return;
            // In another screen, such as a chest, a shift-click stores the armor instead of equipping it.
            if ((Object) this != serverPlayer.field_7498) return;

            class_1735 slot;
            // The click index may be out of range for this handler. Such clicks are left to
            // vanilla rather than cancelled.
            try {
                slot = method_7611(slotIndex);
            } catch (IndexOutOfBoundsException e) {
                return;
            }

            // Only slots backed by the player's inventory count. The range checks use the slot's
            // index within that inventory, not slotIndex.
            if (!(slot.field_7871 instanceof class_1661)) return;
            int index = slot.method_34266();
            if (index < 0 || index > 35) return;

            class_1799 slotStack = slot.method_7677();
            if (slotStack.method_7960()) return;

            // Only cancel when the shifted item is an actual armor piece
            // (ArmorItem).  Other items (elytra, carved pumpkin, etc.) are
            // left to vanilla handling.
            if (slotStack.method_7909() instanceof class_1738) {
                // Cancelling alone would leave the client showing the moved item. The resync sends
                // the real state back.
                ci.cancel();
                serverPlayer.field_7498.method_34252();
            }
            return;
        }

        // PICKUP / QUICK_CRAFT / SWAP: only guard actual armor slots.
        if (slotIndex < 0) return;

        class_1735 slot;
        try {
            slot = method_7611(slotIndex);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        if (!(slot.field_7871 instanceof class_1661)) return;
        // Index 39 is outside the guarded range, so clicks on the head slot itself pass here.
        // Taking the Crown out is refused in CrownArmorSlotMixin instead.
        int index = slot.method_34266();

        // inv 36-38 == armor slots (boots=36, legs=37, chest=38).
        if (index >= 36 && index <= 38) {

            if (actionType == class_1713.field_7790) {
                // PICKUP: the cursor holds armor that would be placed here.
                class_1799 cursorStack = player.field_7512.method_34255();
                // An empty cursor, such as picking armor up out of the slot, or a non-armor cursor
                // still goes through.
                if (!cursorStack.method_7960() &&
                    cursorStack.method_7909() instanceof class_1738) {
                    ci.cancel();
                    serverPlayer.field_7498.method_34252();
                    return;
                }
            }

            // Only QUICK_CRAFT clicks at the add-slot stage (button & 3 == 1) are checked, for
            // every drag mode (left 1, right 5, middle 9).
            if (actionType == class_1713.field_7789 && (button & 3) == 1) {
                // Drag-distribution that may insert cursor armor into this slot.
                class_1799 cursorStack = player.field_7512.method_34255();
                if (!cursorStack.method_7960() &&
                    cursorStack.method_7909() instanceof class_1738) {
                    ci.cancel();
                    serverPlayer.field_7498.method_34252();
                    return;
                }
            }

            if (actionType == class_1713.field_7791) {
                // SWAP: cancel if the hotbar or offhand (40) stack being
                // swapped into this slot is armor.
                class_1661 inventory = player.method_31548();
                class_1799 swapStack;
                // For SWAP, button is the source inventory index. For example, 3 reads hotbar slot
                // 3 and 40 reads the offhand.
                if (button == 40) {
                    swapStack = inventory.method_5438(40);
                } else {
                    swapStack = inventory.method_5438(button);
                }

                // An empty source means the armor would be moved out, not in, so that swap is
                // allowed.
                if (!swapStack.method_7960() &&
                    swapStack.method_7909() instanceof class_1738) {
                    ci.cancel();
                    serverPlayer.field_7498.method_34252();
                }
            }
        }
    }
}
