/*
 * Checks origin layers and the gold-cursed registry on one TestGame shared by all tests. It covers
 * layer data against both registries, an origin kept across a rejoin, the changes
 * LayerOriginManager refuses, a guard on direct component writes, power lookups, and the velvet
 * worm's cobweb handling. Each test joins under its own name so the shared server's players don't
 * collide.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.registry.GoldCursedOriginEntry;
import seldavan.originsinfinitum.utility.OriginPowerHelper;

import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.origins.component.PlayerOriginComponent;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.PlayerInput;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static seldavan.originsinfinitum.registry.GoldCursedOriginRegistry.*;
import static seldavan.originsinfinitum.utility.LayerOriginManager.*;

class OriginsTest {
    static final class_2960 GOLD = GOLD_CURSED_LAYER, OUTSIDER = OUTSIDER_ORIGIN, ORIGIN = new class_2960("origins", "origin"), WORM = id("velvet_worm");
    static TestGame game;

    @BeforeAll
    static void start() {
        game = TestGame.start();
    }

    static class_2960 id(String path) {
        return new class_2960("origins-infinitum", path);
    }

    static class_2960 gold(class_3222 p) {
        return getGoldCursedOrigin(p).getIdentifier();
    }

    static List<class_2960> powers(class_2960 origin) {
        return OriginRegistry.get(origin).getPowerTypes().stream().map(PowerType::getIdentifier).toList();
    }

    static List<class_2960> ids(List<GoldCursedOriginEntry> list) {
        return list.stream().map(GoldCursedOriginEntry::getOriginId).toList();
    }

    @Test
    void data() {
        List<class_2960> listed = OriginLayers.getLayer(GOLD).getOrigins();
        // Both directions must hold: every registry entry is listed in the gold-cursed layer, and
        // every listed id resolves in OriginRegistry.
        getAll().forEach(e -> assertTrue(listed.contains(e.getOriginId()), e.getDisplayName()));
        listed.forEach(o -> assertNotNull(OriginRegistry.get(o), o.toString()));
        assertTrue(OriginLayers.getLayer(ORIGIN).getOrigins().contains(WORM));
        assertEquals(List.of(id("king_golden_body")), powers(KING));
        assertEquals(List.of(id("velvet_steps")), powers(WORM));
    }

    @Test
    void join() {
        class_3222 p = game.join("Newcomer");
        assertEquals(OUTSIDER, gold(p));
        assertTrue(setGoldCursedOrigin(p, KINGS_JESTER));
        // Joining again under the same name must bring back KINGS_JESTER, so the chosen origin
        // outlives the session.
        game.server.disconnect(p);
        assertEquals(KINGS_JESTER, gold(game.join("Newcomer")));
    }

    @Test
    void layerOriginManager() {
        class_3222 p = game.join("Manager");
        PlayerOriginComponent c = (PlayerOriginComponent) ModComponents.ORIGIN.get(p);
        // Sampled before any change so the check below can confirm that the three refused calls
        // add no sync beyond the one successful set.
        int syncs = c.syncs;
        assertTrue(setGoldCursedOrigin(p, KING));
        List<class_2960> listed = OriginLayers.getLayer(GOLD).getOrigins();
        // An id listed in the layer but not registered is added only for these checks and removed
        // in finally, leaving the shared layer as it was.
        listed.add(id("unregistered"));
        try {
            // Refused in turn: an unknown layer, an origin not listed in the gold-cursed layer,
            // and a listed id with no registered origin.
            assertFalse(setOrigin(p, id("no_layer"), KINGS_SERF));
            assertFalse(setOrigin(p, GOLD, WORM));
            assertFalse(setOrigin(p, GOLD, id("unregistered")));
        } finally {
            listed.remove(id("unregistered"));
        }
        assertEquals(KING, gold(p));
        assertEquals(syncs + 1, c.syncs);
        assertTrue(resetGoldCursedOrigin(p));
        assertEquals(OUTSIDER, gold(p));
    }

    @Test
    void guard() {
        class_3222 p = game.join("Orb");
        var c = ModComponents.ORIGIN.get(p);
        // A direct component write of KING to the gold-cursed layer is ignored, while the same
        // kind of write to the origins layer takes effect.
        c.setOrigin(OriginLayers.getLayer(GOLD), OriginRegistry.get(KING));
        assertEquals(OUTSIDER, gold(p));
        OriginLayer layer = OriginLayers.getLayer(ORIGIN);
        c.setOrigin(layer, OriginRegistry.get(WORM));
        assertEquals(WORM, c.getOrigin(layer).getIdentifier());
    }

    @Test
    void hasPower() {
        class_3222 p = game.join("Crowned");
        setGoldCursedOrigin(p, KING);
        assertTrue(OriginPowerHelper.hasPower(p, "origins-infinitum", "king_golden_body"));
        assertFalse(OriginPowerHelper.hasPower(p, "origins-infinitum", "velvet_steps"));
    }

    @Test
    void velvetWorm() {
        class_3222 worm = game.join("Crawler"), other = game.join("Walker");
        assertTrue(setOrigin(worm, ORIGIN, WORM));
        class_2680 web = class_2246.field_10343.method_9564();
        PlayerInput.walkInto(worm, web);
        PlayerInput.walkInto(other, web);
        // After walking into cobweb, the worm's field_17046.field_1352 stays 0.0 while the other
        // player's becomes 0.25.
        assertEquals(0.0, worm.field_17046.field_1352);
        assertEquals(0.25, other.field_17046.field_1352);
        // The worm breaks cobweb at Float.MAX_VALUE, but its speed on other blocks and another
        // player's speed on cobweb stay at 1.0.
        assertEquals(Float.MAX_VALUE, PlayerInput.miningSpeed(worm, web));
        assertEquals(1.0f, PlayerInput.miningSpeed(worm, class_2246.field_28677.method_9564()));
        assertEquals(1.0f, PlayerInput.miningSpeed(other, web));
    }

    @Test
    void registry() {
        assertEquals("King's Serf", get(KINGS_SERF).getDisplayName());
        assertNull(get(WORM));
        assertTrue(contains(KING) && !contains(OUTSIDER));
        // 15 entries; the tier and report lists are compared as ordered lists, so registration
        // order matters.
        assertEquals(15, getAll().size());
        assertEquals(List.of(KING, KINGS_ADVISOR, KINGS_CHAMBERLAIN, KINGS_JESTER), ids(getByTier("Royalty")));
        assertEquals(List.of(KINGS_CRAFTSMAN, KINGS_EXECUTIONER, KINGS_TRADER, KINGS_WARDEN, KINGS_SERF), ids(getDirectReports(KINGS_CHAMBERLAIN)));
        assertEquals(List.of(KINGS_KNIGHT), ids(getAssignableBy(KINGS_KNIGHT_CAPTAIN)));
    }
}
