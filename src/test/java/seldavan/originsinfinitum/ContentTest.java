/*
 * Checks mod content with a fresh TestGame per test: registry entries, gooball hits, velvet worm
 * drops from broken blocks, and spider-eye loot that only velvet worm killers get. Random outcomes
 * are pinned by reseeding the world random just before the deciding tick. Config values a test
 * changes are restored in finally blocks.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.conditions.VelvetWormKillerCondition;
import seldavan.originsinfinitum.config.ConfigManager;
import seldavan.originsinfinitum.entities.GooballEntity;
import seldavan.originsinfinitum.items.ModItems;
import seldavan.originsinfinitum.items.RoyalMissiveItem;
import seldavan.originsinfinitum.utility.LayerOriginManager;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_47;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.server.PlayerInput;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ContentTest {
    private TestGame game;

    /**
     * A new game per test keeps placed blocks and item entities from leaking between tests.
     */
    @BeforeEach
    void start() {
        game = TestGame.start();
    }

    static class_2960 id(String path) {
        return new class_2960("origins-infinitum", path);
    }

    static void has(class_2378<?> r, String... paths) {
        for (String path : paths) assertNotNull(r.method_10223(id(path)), path);
    }

    @Test
    void registered() {
        has(class_7923.field_41178, "velvet_worm", "gooball", "crown", "royal_decree", "royal_order", "royal_missive");
        assertInstanceOf(RoyalMissiveItem.class, ModItems.ROYAL_MISSIVE);
        // The velvet_pillow item must place the very block registered under the same id.
        assertSame(class_7923.field_41175.method_10223(id("velvet_pillow")), ((class_1747) class_7923.field_41178.method_10223(id("velvet_pillow"))).method_7711());
        class_1299<?> ball = class_7923.field_41177.method_10223(id("gooball")), crown = class_7923.field_41177.method_10223(id("crown_display"));
        assertEquals(List.of(0.25f, 0.25f, 0.8f, 0.8f), List.of(ball.method_17685(), ball.method_17686(), crown.method_17685(), crown.method_17686()));
        has(class_7923.field_41174, "gilding");
        has(class_7923.field_41172, "crown_ambient");
        has(class_7923.field_41176, "crown_curse_of_midas");
        has(class_7923.field_41135, "velvet_worm_killer");
    }

    /**
     * Takes the newest entity as the thrown ball, then reseeds the world random just before the
     * one tick after which the ball must be gone. The seed therefore fixes that hit's roll.
     */
    void throwGooball(class_3222 p, long seed) {
        PlayerInput.useItem(p, class_1268.field_5808);
        List<class_1297> es = p.method_37908().entities();
        class_1297 ball = assertInstanceOf(GooballEntity.class, es.get(es.size() - 1));
        p.method_37908().field_9229.method_43052(seed);
        game.tick(1);
        assertTrue(ball.method_31481());
    }

    @Test
    void gooball() {
        class_3222 p = game.join("Thrower"), t = game.join("Target");
        // The target's feet fall in block feet, (0, 64, 2), where the cobweb check looks.
        t.method_5814(0.5, 64, 2);
        class_1799 stack = new class_1799(ModItems.GOOBALL, 3);
        p.method_31548().method_5447(0, stack);
        class_1937 w = p.method_37908();
        class_2338 feet = new class_2338(0, 64, 2), wall = new class_2338(0, 65, 1);
        throwGooball(p, 0); // first roll 0.73: no cobweb
        assertEquals(2, stack.method_7947());
        class_1293 slow = t.method_6112(class_1294.field_5909);
        assertEquals(List.of(1, 100), List.of(slow.method_5578(), slow.method_5584()));
        assertTrue(w.method_8320(feet).method_26215());
        assertSame(class_3417.field_14640, w.sounds.get(w.sounds.size() - 1).sound.comp_349());
        throwGooball(p, 1000000); // first roll 0.37: cobweb
        assertTrue(w.method_8320(feet).method_27852(class_2246.field_10343));
        // The creative throw reuses the seed that produced a cobweb. The block at wall must stay
        // unchanged, and the count stays at 1 after the two survival throws each took one.
        p.setCreative(true);
        w.method_8501(wall, class_2246.field_28677.method_9564());
        throwGooball(p, 1000000);
        assertEquals(1, stack.method_7947());
        assertTrue(w.method_8320(wall).method_27852(class_2246.field_28677));
    }

    /**
     * Returns every item entity in the world, not only this dig's drops, so counts add up across
     * calls.
     */
    static List<class_1297> dig(class_3222 p, class_2248 block, class_2338 pos) {
        p.method_37908().method_8501(pos, block.method_9564());
        PlayerInput.breakBlock(p, pos);
        return p.method_37908().entities().stream().filter(e -> e instanceof class_1542).toList();
    }

    @Test
    void velvetWormDrop() {
        class_3222 p = game.join("Digger");
        var config = ConfigManager.CONFIG;
        double chance = config.velvetWormDropChance;
        try {
            config.velvetWormDropChance = 1;
            class_1542 drop = (class_1542) dig(p, class_2246.field_28677, new class_2338(3, 64, 5)).get(0);
            assertSame(ModItems.VELVET_WORM, drop.method_6983().method_7909());
            // The drop appears at the block centre, 0.5 added on each axis of (3, 64, 5).
            assertEquals(List.of(3.5, 64.5, 5.5), List.of(drop.method_23317(), drop.method_23318(), drop.method_23321()));
            // Still 1: the worm from the previous dig remains and breaking field_10343 drops
            // nothing.
            assertEquals(1, dig(p, class_2246.field_10343, new class_2338(4, 64, 5)).size());
            config.velvetWormDropChance = 0;
            // With chance 0 the same block adds nothing, so the total stays at 1.
            assertEquals(1, dig(p, class_2246.field_28677, new class_2338(5, 64, 5)).size());
        } finally {
            config.velvetWormDropChance = chance;
        }
    }

    static boolean isEye(class_1799 stack) {
        return stack.method_31574(class_1802.field_8680);
    }

    /** Spawns a spider, kills it and returns the spider eyes that it dropped. */
    List<class_1799> killSpider(class_1937 w, Consumer<class_1309> kill) {
        class_1309 spider = class_1299.field_6079.method_5883(w);
        w.method_8649(spider);
        kill.accept(spider);
        assertTrue(spider.method_31481());
        // Item entities are removed after collection so each call only sees its own spider's
        // drops.
        List<class_1799> eyes = w.entities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).filter(ContentTest::isEye).toList();
        w.entities().removeIf(e -> e instanceof class_1542);
        return eyes;
    }

    @Test
    void spiderLoot() {
        class_3222 worm = game.join("Worm"), other = game.join("Other");
        class_1937 w = worm.method_37908();
        // Only worm gets the velvet_worm origin, on the origins layer.
        assertTrue(LayerOriginManager.setOrigin(worm, new class_2960("origins", "origin"), id("velvet_worm")));
        List<class_1799> loot = killSpider(w, spider -> PlayerInput.attack(worm, spider, 100));
        assertEquals(1, loot.size());
        // The eye count is random but must be 1 or 2.
        assertTrue(List.of(1, 2).contains(loot.get(0).method_7947()));
        assertEquals(List.of(), killSpider(w, spider -> PlayerInput.attack(other, spider, 100)));
        // A kill from a method_48963 damage source with no player involved must also drop no eyes.
        assertEquals(List.of(), killSpider(w, spider -> spider.method_5643(w.method_48963().method_48827(), 100)));
        // Rolling the zombie table with the worm as field_1230 shows the eye bonus stays off other
        // loot tables.
        List<class_1799> zombie = game.server.getLootTable(new class_2960("minecraft", "entities/zombie"))
                .generate(new class_47(Map.of(class_181.field_1230, worm), new class_5819(0)));
        assertEquals(List.of(), zombie.stream().filter(ContentTest::isEye).toList());
        // The serializer must build a VelvetWormKillerCondition even from an empty JSON object.
        assertInstanceOf(VelvetWormKillerCondition.class, VelvetWormKillerCondition.TYPE.getJsonSerializer().method_517(new JsonObject(), null));
    }
}
