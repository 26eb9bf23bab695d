/*
 * Hands player-versus-player deaths to BankTransferHelper, starting as soon as a server player's
 * death handling begins. Only kills whose attacking entity is another server player trigger the
 * transfer; deaths caused by mobs, the environment or the victim itself do nothing here.
 */
package seldavan.originsinfinitum.mixin;

import seldavan.originsinfinitum.utility.BankTransferHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class PlayerDeathBankTransferMixin {

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void originsInfinitum$onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 victim = (class_3222)(Object)this;
        // The attacker may be null, for example for environmental damage; the instanceof test
        // below treats null as no match.
        class_1297 killer = damageSource.method_5529();

        if (killer instanceof class_3222 attackingPlayer) {
            // Skip if suicide (victim killed themselves)
            if (victim.method_5667().equals(attackingPlayer.method_5667())) {
                return;
            }

            // Player vs Player kill
            BankTransferHelper.handlePvPBankTransfer(victim, attackingPlayer);
        }
    }
}
