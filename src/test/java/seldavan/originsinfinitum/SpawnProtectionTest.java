/*
 * Checks spawn protection end to end: the config file written with defaults and reread after
 * edits, the spawnProtection command's distance report, attacks between players inside and outside
 * the radius, and the client HUD driven by packets the server sends. The settings and status tests
 * put back the config and the client option they change.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.client.OriginsInfinitumClient;
import seldavan.originsinfinitum.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.PlayerInput;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SpawnProtectionTest {
    private TestGame game;

    @BeforeEach
    void start() {
        game = TestGame.start();
    }

    /**
     * Moves the player to (x, 64, z), runs the command and returns only the last message it
     * produced.
     */
    private String run(class_3222 p, double x, double z) throws Exception {
        p.method_5814(x, 64, z);
        game.server.runCommand(p, "/spawnProtection");
        return p.messages.get(p.messages.size() - 1).getString();
    }

    @Test
    void settings() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("origins-infinitum.json");
        try {
            Files.deleteIfExists(file);
            ConfigManager.load();
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // Deleting the file first makes load() write the defaults, in this key order.
            assertEquals("{\"radius\":64,\"velvetWormDropChance\":1.0E-4,\"pvpBankLootPercent\":25}", json.toString());
            json.addProperty("radius", 16);
            Files.writeString(file, json.toString());
            ConfigManager.load();
            class_3222 p = game.join("Cfg");
            // A distance of 16.0 against radius 16 is still protected and 16.2 is not, so the edge
            // counts as inside; distances print to one decimal.
            assertEquals("Distance from spawn: 16.0 | Radius: 16 | Protected: true", run(p, 16, 0));
            assertEquals("Distance from spawn: 16.2 | Radius: 16 | Protected: false", run(p, 16.2, 0));
        } finally {
            // Restores the default file so later tests see radius 64.
            Files.deleteIfExists(file);
            ConfigManager.load();
        }
    }

    @Test
    void pvp() {
        class_3222 a = game.join("PvpA"), b = game.join("PvpB");
        // Both players stand near spawn. The two attacks below show that one player outside is not
        // enough: neither attacker nor target may be inside.
        assertFalse(PlayerInput.attack(a, b, 1));
        b.method_5814(100, 64, 0);
        assertFalse(PlayerInput.attack(a, b, 1));
        assertFalse(PlayerInput.attack(b, a, 1));
        // Self-damage from the source given by method_48923().method_48831() still lands inside
        // the radius.
        assertTrue(a.method_5643(a.method_48923().method_48831(), 1));
        a.method_5814(0, 64, -100);
        assertTrue(PlayerInput.attack(a, b, 1));
        assertEquals(19, b.method_6032());
        class_3218 nether = game.server.method_3847(class_1937.field_25180);
        class_3222 c = new class_3222(game.server, nether, "PvpC"), d = new class_3222(game.server, nether, "PvpD");
        c.method_5814(0, 64, 0);
        d.method_5814(1, 64, 0);
        // In the world this test fetches as nether, two players at the origin may fight, so
        // protection does not apply there.
        assertTrue(PlayerInput.attack(c, d, 1));
    }

    @Test
    void status() {
        class_310 client = class_310.method_1551();
        class_3222 p = game.join("Hud");
        List<?> sent = p.field_13987.sentCustom;
        client.runTasks();
        List<String> hud = client.renderHud();
        assertEquals(4, hud.size());
        assertEquals("fill 122,210 to 304,211 #FFFFD700", hud.get(0));
        game.tick(3);
        // Three ticks in place leave one packet in all, so the status is not resent every tick.
        assertEquals(1, sent.size());
        p.method_5814(65, 64, 0);
        game.tick(3);
        assertEquals(2, sent.size());
        // Still true: the second packet has no effect until the client runs its queued tasks.
        assertTrue(OriginsInfinitumClient.inSpawnProtection);
        client.runTasks();
        // Outside the radius the HUD draws nothing.
        assertEquals(List.of(), client.renderHud());
        p.method_5814(0, 64, 0);
        game.tick(1);
        client.runTasks();
        assertEquals(3, sent.size());
        // With this client option set, nothing is drawn. The finally block resets it because the
        // client singleton is shared by all tests.
        client.field_1690.field_1842 = true;
        try {
            assertEquals(List.of(), client.renderHud());
        } finally {
            client.field_1690.field_1842 = false;
        }
        assertEquals(4, client.renderHud().size());
    }

    @Test
    void command() throws Exception {
        class_3222 p = game.join("Cmd");
        assertEquals("Distance from spawn: 0.7 | Radius: 64 | Protected: true", run(p, 0.5, 0.5));
        assertEquals("Distance from spawn: 66.7 | Radius: 64 | Protected: false", run(p, 0, 66.66));
    }
}
