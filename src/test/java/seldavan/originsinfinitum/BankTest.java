/*
 * Tests ATM looting on player death, an ender chest guard on coins, and a block-tick profiler, all
 * against one TestGame shared by every test. The kill helper swaps in the loot percent under test
 * and deals a 100-damage hit, either from another player or from a source named "mob". It then
 * checks both balances and restores the percent even when an assertion fails.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.config.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.ordana.immersive_weathering.data.block_growths.BlockGrowthHandler;
import com.ordana.immersive_weathering.data.block_growths.TickSource;
import io.github.lightman314.lightmanscurrency.common.money.CoinValue;
import io.github.lightman314.lightmanscurrency.common.money.bank.BankSaveData;

import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.PlayerInput;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BankTest {
    static TestGame game;
    /**
     * Appended to each joined player's name. Because the game is shared across tests, every call
     * to player() then joins a distinct player with its own account.
     */
    static int n;

    @BeforeAll
    static void start() {
        game = TestGame.start();
    }

    static class_3222 player(long balance) {
        class_3222 p = game.join("Banker" + n++);
        // enderChestGuard expects the rejected coins to appear near this fixed spot.
        p.method_5814(1000, 64, 1000);
        BankSaveData.GetBankAccount(false, p.method_5667()).depositCoins(new CoinValue(balance));
        return p;
    }

    static long balance(class_3222 p) {
        return BankSaveData.GetBankAccount(false, p.method_5667()).getCoinStorage().getRawValue();
    }

    static List<String> atm(class_3222 p) {
        return p.messages.stream().map(class_2561::getString).toList();
    }

    /**
     * moved is the amount expected to pass from the victim, who starts with balance, to the
     * killer, who starts with 0.
     */
    static class_3222[] kill(long balance, int percent, boolean byPlayer, long moved) {
        int old = ConfigManager.CONFIG.pvpBankLootPercent;
        ConfigManager.CONFIG.pvpBankLootPercent = percent;
        try {
            class_3222 victim = player(balance), killer = player(0);
            var e = new class_1542(victim.method_37908(), 0, 0, 0, class_1799.field_8037);
            // The non-player case builds the damage source around an item entity, so no player
            // counts as the killer.
            assertTrue(byPlayer ? PlayerInput.attack(killer, victim, 100) : victim.method_5643(new class_1282("mob", e, e), 100));
            assertEquals(List.of(balance - moved, moved), List.of(balance(victim), balance(killer)));
            // When nothing moves, the victim must also receive no message at all.
            if (moved == 0) assertEquals(List.of(), atm(victim));
            return new class_3222[] {victim, killer};
        } finally {
            ConfigManager.CONFIG.pvpBankLootPercent = old;
        }
    }

    @Test
    void pvpLoot() {
        // 25% of 1000 moves 250.
        class_3222[] p = kill(1000, 25, true, 250);
        assertEquals(List.of("You lost 250 Copper Coins from your ATM account!"), atm(p[0]));
        assertEquals(List.of("You looted 250 Copper Coins from " + p[0].method_5477().getString() + "'s ATM account!"), atm(p[1]));
        // 50% of 3 is 1.5 and the expected 1 shows the share is rounded down. The message also
        // switches to the singular "Coin".
        assertEquals(List.of("You lost 1 Copper Coin from your ATM account!"), atm(kill(3, 50, true, 1)[0]));
    }

    @Test
    void noLoot() {
        kill(1000, 25, false, 0);
        kill(0, 25, true, 0);
        kill(1000, 0, true, 0);
        // 25% of 3 is 0.75, which rounds down to 0, so nothing moves and no message is sent.
        kill(3, 25, true, 0);
        class_3222 self = player(1000);
        // A player hitting themselves must neither lose coins nor get a message, even though the
        // attack lands.
        assertTrue(PlayerInput.attack(self, self, 100) && balance(self) == 1000 && atm(self).isEmpty());
    }

    @Test
    void enderChestGuard() {
        class_3222 p = player(0);
        var chest = p.method_7274();
        // A currency coin placed into ender chest slot 0 must be refused and the slot left empty,
        // while the stack in slot 1 is kept.
        chest.method_5447(0, new class_1799(class_7923.field_41178.method_10223(new class_2960("lightmanscurrency", "coin_gold")), 5));
        chest.method_5447(1, new class_1799(class_1802.field_8276, 2));
        assertTrue(chest.method_5438(0).method_7960());
        assertEquals(2, chest.method_5438(1).method_7947());
        // The five refused coins must end up as an item entity whose method_5649 to (1000, 65.3,
        // 1000) is under 1, close to where player() put p.
        assertTrue(p.method_37908().entities().stream().anyMatch(e -> e instanceof class_1542 i
                && i.method_6983().method_7947() == 5 && e.method_5649(1000, 65.3, 1000) < 1));
    }

    @Test
    void profiler() throws Exception {
        var world = game.server.method_30002();
        var pos = new class_2338(7, 8, 9);
        // The registered growth busy-waits 11 ms on random ticks of field_10343, which this test
        // expects to produce the slow-tick warning.
        BlockGrowthHandler.register(TickSource.RANDOM_TICK, class_2246.field_10343, (w, at) -> {
            for (long t = System.nanoTime(); System.nanoTime() - t < 11_000_000; ) { }
        });
        // This call uses BLOCK_TICK on field_10124, so the slow growth above never runs and each
        // call only adds to the rate count.
        Runnable tick = () -> BlockGrowthHandler.tickBlock(TickSource.BLOCK_TICK, class_2246.field_10124.method_9564(), world, pos);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The profiler output is checked from captured stderr, and the finally block puts the real
        // stream back.
        System.setErr(new PrintStream(out, true));
        try {
            BlockGrowthHandler.tickBlock(TickSource.RANDOM_TICK, class_2246.field_10343.method_9564(), world, pos);
            assertTrue(out.toString().contains("WARN IWProfiler - tickBlock took ")
                    && out.toString().contains(" ms | Block=Block{minecraft:cobweb} | Pos=" + pos + " | Dimension=minecraft:overworld"), out.toString());
            // The first sleep closes the window opened by the slow tick, and the next call reports
            // that window before reset discards the output. That call and the two after it make
            // three in the new window, which the call after the second sleep reports.
            Thread.sleep(1000);
            tick.run();
            out.reset();
            tick.run();
            tick.run();
            Thread.sleep(1000);
            tick.run();
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("Immersive Weathering tickBlock/sec = 3"), out.toString());
    }
}
