// Stand-in for Lightman's Currency's CoinValue: an amount of money in raw copper units.
package io.github.lightman314.lightmanscurrency.common.money;

public class CoinValue {
    private final long copper;

    public CoinValue(long copper) {
        this.copper = copper;
    }

    public long getRawValue() {
        return copper;
    }
}
