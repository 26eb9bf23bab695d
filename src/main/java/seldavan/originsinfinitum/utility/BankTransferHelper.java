/*
 * On a PvP death, looks up both players' bank accounts, takes the configured percentage of the
 * victim's raw copper balance, withdraws it, deposits the withdrawn amount into the killer's
 * account and messages both players. The method only logs and returns when either account is
 * missing, the victim's balance is zero or less, the percent is zero or less, or the computed
 * amount rounds down to zero. No coins move until all of those checks pass. Percent values above
 * 100 are capped at 100.
 */
package seldavan.originsinfinitum.utility;

import seldavan.originsinfinitum.config.ConfigManager;

import io.github.lightman314.lightmanscurrency.common.money.CoinValue;
import io.github.lightman314.lightmanscurrency.common.money.bank.BankAccount;
import io.github.lightman314.lightmanscurrency.common.money.bank.BankSaveData;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the ATM bank transfer mechanic on PvP death.
 * Moves a configurable percentage of the victim's bank account balance
 * to the killer's bank account.
 * All balance operations use raw copper values to avoid denomination limits.
 */
public class BankTransferHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger("origins-infinitum");

    private BankTransferHelper() {}

    /**
     * Called on PvP death.
     * Returns early if an account is missing or config is disabled (pvpBankLootPercent <= 0).
     */
    public static void handlePvPBankTransfer(class_3222 victim, class_3222 killer) {
        LOGGER.info("[BankTransfer] Transfer triggered. Victim: {}, Killer: {}",
            victim.method_5477().getString(), killer.method_5477().getString());

        // Both accounts are fetched before any balance change, so a missing killer account stops
        // the method before the victim loses anything.
        BankAccount victimAccount = BankSaveData.GetBankAccount(
            false, victim.method_5667());
        BankAccount killerAccount = BankSaveData.GetBankAccount(
            false, killer.method_5667());

        if (victimAccount == null) {
            LOGGER.warn("[BankTransfer] victimAccount is NULL — BankSaveData returned null. Server world unavailable?");
            return;
        }
        if (killerAccount == null) {
            LOGGER.warn("[BankTransfer] killerAccount is NULL — BankSaveData returned null. Server world unavailable?");
            return;
        }
        LOGGER.info("[BankTransfer] Accounts retrieved successfully.");

        // Log raw victim balance in copper
        long victimBalance = victimAccount.getCoinStorage().getRawValue();
        LOGGER.info("[BankTransfer] Victim balance (copper): {}", victimBalance);

        if (victimBalance <= 0) {
            LOGGER.info("[BankTransfer] Victim has no balance. Aborting.");
            return;
        }

        int percent = ConfigManager.CONFIG.pvpBankLootPercent;
        LOGGER.info("[BankTransfer] Config percent: {}", percent);

        if (percent <= 0) {
            LOGGER.info("[BankTransfer] Mechanic disabled (percent <= 0). Aborting.");
            return;
        }
        // Capping keeps the request within the balance: at 150 percent, a 400-copper balance would
        // otherwise ask for 600.
        if (percent > 100) {
            LOGGER.warn("[BankTransfer] Config percent {} > 100, capping to 100.", percent);
            percent = 100;
        }

        // Calculate transfer amount in copper
        long transferAmount = (victimBalance * percent) / 100;
        // Integer division truncates: 250 copper at 10 percent gives 25, while 9 copper at 10
        // percent gives 90 / 100 = 0, which aborts below.
        LOGGER.info("[BankTransfer] Transfer amount (copper): {}", transferAmount);

        if (transferAmount <= 0) {
            LOGGER.info("[BankTransfer] Transfer amount rounded to 0 (balance too small). Aborting.");
            return;
        }

        // Create raw coin value — no denomination limits
        CoinValue toTransfer = new CoinValue(transferAmount);

        // Withdraw from victim
        CoinValue actuallyWithdrawn = victimAccount.withdrawCoins(toTransfer);
        LOGGER.info("[BankTransfer] Actually withdrawn (copper): {}", actuallyWithdrawn.getRawValue());

        // The deposit and both messages use the value returned by withdrawCoins rather than
        // transferAmount, so the killer gets exactly what left the victim's account.
        if (actuallyWithdrawn.getRawValue() <= 0) {
            LOGGER.warn("[BankTransfer] Withdrawal returned 0. Aborting.");
            return;
        }

        // Deposit to killer
        killerAccount.depositCoins(actuallyWithdrawn);
        LOGGER.info("[BankTransfer] Deposited into killer account.");

        long copperAmount = actuallyWithdrawn.getRawValue();
        sendTransferMessages(victim, killer, copperAmount);
        LOGGER.info("[BankTransfer] Messages sent. Transfer complete.");
    }

    private static void sendTransferMessages(class_3222 victim, class_3222 killer, long copperAmount) {
        // The singular label applies only to exactly 1 copper; 0 cannot reach this point because
        // of the earlier checks.
        String coins = copperAmount == 1 ? "Copper Coin" : "Copper Coins";
        String victimName = victim.method_5477().getString();

        victim.method_43496(
            class_2561.method_43470("You lost " + copperAmount + " " + coins + " from your ATM account!")
                .method_27692(class_124.field_1061)
        );

        killer.method_43496(
            class_2561.method_43470(
                "You looted " + copperAmount + " " + coins + " from " + victimName + "'s ATM account!")
                .method_27692(class_124.field_1065)
        );
    }
}
