// Stand-in for Lightman's Currency's BankAccount: a balance in raw copper units.
package io.github.lightman314.lightmanscurrency.common.money.bank;

import io.github.lightman314.lightmanscurrency.common.money.CoinValue;

public class BankAccount {
    private long balance;

    public CoinValue getCoinStorage() {
        return new CoinValue(balance);
    }

    // Takes no more than the balance and returns what was taken.
    public CoinValue withdrawCoins(CoinValue amount) {
        long taken = Math.min(amount.getRawValue(), balance);
        balance -= taken;
        return new CoinValue(taken);
    }

    public void depositCoins(CoinValue amount) {
        balance += amount.getRawValue();
    }
}
