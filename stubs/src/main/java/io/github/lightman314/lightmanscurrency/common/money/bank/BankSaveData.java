// Stand-in for Lightman's Currency's BankSaveData: the server's bank accounts, one per player.
package io.github.lightman314.lightmanscurrency.common.money.bank;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BankSaveData {
    private static final Map<UUID, BankAccount> accounts = new HashMap<>();

    // Clients hold no bank data, so they get null; the server creates an account on first request.
    public static synchronized BankAccount GetBankAccount(boolean isClient, UUID player) {
        return isClient ? null : accounts.computeIfAbsent(player, id -> new BankAccount());
    }
}
