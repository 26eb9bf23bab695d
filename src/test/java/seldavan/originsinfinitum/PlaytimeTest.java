/*
 * Checks PlaytimeManager's static player map. A join records the name and login date, and ticks
 * become saved play time at a 1200-tick boundary and on disconnect. A restart of the same world
 * keeps one entry and its total, and an older last login makes the next join count a new day. The
 * leaderboard shows a header and ten players, best first.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.playtime.PlayerData;
import seldavan.originsinfinitum.playtime.PlaytimeManager;

import java.time.LocalDate;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.class_3468;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlaytimeTest {
    private TestGame game;

    @BeforeEach
    void start() {
        game = TestGame.start();
    }

    @Test
    void tracking() {
        class_3222 p = game.join("Timer");
        UUID id = p.method_5667();
        PlayerData d = PlaytimeManager.get(id);
        assertEquals("Timer", d.playerName);
        assertEquals(LocalDate.now().toString(), d.lastLoginDate);
        // load() rereads the saved data, so 1200 here shows the ticks were written once the tick
        // count reached a multiple of 1200; the 1205 below shows a disconnect writes the extra
        // five.
        game.tickTo(1200);
        PlaytimeManager.load();
        assertEquals(1200, PlaytimeManager.get(id).totalPlayTimeTicks);
        game.tick(5);
        game.server.disconnect(p);
        PlaytimeManager.load();
        assertEquals(1205, PlaytimeManager.get(id).totalPlayTimeTicks);
        // Joining and leaving on a new server over the same world neither resets nor adds to the
        // 1205.
        TestGame restarted = TestGame.start(); // the same world, started again
        restarted.server.disconnect(restarted.join("Timer"));
        assertEquals(1205, PlaytimeManager.get(id).totalPlayTimeTicks);
        assertEquals(1, PlaytimeManager.get(id).uniqueDaysPlayed);
        assertEquals(1, PlaytimeManager.players.values().stream().filter(data -> data.playerName.equals("Timer")).count());
        // An older last-login date makes the next join count as a second day.
        PlaytimeManager.get(id).lastLoginDate = "2000-01-01";
        game.join("Timer");
        assertEquals(2, PlaytimeManager.get(id).uniqueDaysPlayed);
    }

    @Test
    void top() throws Exception {
        // Cleared so that players joined by other tests cannot enter the board.
        PlaytimeManager.players.clear();
        class_3222 p = null;
        for (int i = 0; i < 13; i++) {
            p = game.join("Top" + i);
            p.method_14248().increment(class_3468.field_15419, class_3468.field_15417, i * 7500);
            game.server.disconnect(p);
        }
        p = game.join("Top12");
        p.messages.clear();
        game.server.runCommand(p, "playtimeTop");
        assertEquals(11, p.messages.size());
        assertEquals("===== Playtime Leaderboard =====", p.messages.get(0).getString());
        // Top12 got 12 × 7500 = 90000 ticks, which is 4500 s, shown as 1h 15m. Top11's 82500 ticks
        // are 68.75 min, shown as 1h 08m, so minutes are cut down and padded to two digits.
        assertEquals("Top12 ~ Time Played | 1h 15m", p.messages.get(1).getString());
        assertEquals("Top11 ~ Time Played | 1h 08m", p.messages.get(2).getString());
        for (int k = 3; k < 11; k++) assertTrue(p.messages.get(k).getString().startsWith("Top" + (13 - k) + " "));
    }
}
