/*
 * Covers the crown's rules with a fresh TestGame per test: only one crown per player, taking the
 * throne by wearing it, gilding of a King without it, its ambient sound, and a dropped crown. join
 * gives each player a gold-cursed origin and can put a crown on the head. items counts item
 * entities so that anything thrown out of an inventory can be seen.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.blocks.CrownDisplayed;
import seldavan.originsinfinitum.items.ModItems;
import seldavan.originsinfinitum.registry.ModEffects;
import seldavan.originsinfinitum.registry.ModSounds;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static seldavan.originsinfinitum.registry.GoldCursedOriginRegistry.*;
import static seldavan.originsinfinitum.utility.LayerOriginManager.*;

class CrownTest {
    static final class_1304 HEAD = class_1304.field_6169;
    TestGame g;
    class_3218 w;

    @BeforeEach
    void setUp() {
        g = TestGame.start();
        w = g.server.method_30002();
    }

    class_3222 join(String name, class_2960 origin, boolean crowned) {
        class_3222 p = g.join(name);
        setGoldCursedOrigin(p, origin);
        if (crowned) p.method_5673(HEAD, crown());
        return p;
    }

    static class_1799 crown() {
        return new class_1799(ModItems.CROWN);
    }

    static boolean gilded(class_3222 p) {
        return p.method_6059(ModEffects.GILDING);
    }

    long items() {
        return w.entities().stream().filter(e -> e instanceof class_1542).count();
    }

    @Test
    void firstEquip() {
        class_3222 old = join("Old7", KING, true);
        g.tick(1);
        class_3222 p = join("New7", OUTSIDER_ORIGIN, true);
        class_1661 inv = p.method_31548();
        inv.method_5447(36, new class_1799(class_1802.field_8276));
        inv.method_5447(38, new class_1799(class_1802.field_8058));
        g.tick(1);
        // Both stacks placed in slots 36 and 38 are thrown out, which the two item entities
        // confirm. The outsider wearing the crown becomes KING, and the King who was already there
        // becomes gilded.
        assertTrue(inv.method_5438(36).method_7960() && inv.method_5438(38).method_7960());
        assertEquals(2, items());
        assertEquals(KING, getGoldCursedOrigin(p).getIdentifier());
        assertTrue(gilded(old));
    }

    @Test
    void oneCrown() {
        class_3222 p = join("One7", OUTSIDER_ORIGIN, true);
        class_1661 inv = p.method_31548();
        inv.method_5447(5, crown());
        inv.method_5447(40, crown());
        g.tickTo(10);
        assertTrue(inv.method_5438(5).method_7960() && inv.method_5438(40).method_7960());
        inv.method_5447(38, new class_1799(class_1802.field_8058));
        // The slot-38 stack survives nine ticks and is gone on the tenth, so this check runs every
        // 10 ticks, lined up by tickTo.
        g.tick(9);
        assertFalse(inv.method_5438(38).method_7960());
        g.tick(1);
        assertTrue(inv.method_5438(38).method_7960());
        // q has a plain head item and a crown in slot 3. One tick later the crown is on the head
        // and the old head item is one new item entity.
        class_3222 q = join("Two7", OUTSIDER_ORIGIN, false);
        q.method_5673(HEAD, new class_1799(class_1802.field_8805));
        q.method_31548().method_5447(3, crown());
        long before = items();
        g.tick(1);
        assertSame(ModItems.CROWN, q.method_6118(HEAD).method_7909());
        assertTrue(q.method_31548().method_5438(3).method_7960());
        assertEquals(before + 1, items());
    }

    @Test
    void gilding() {
        class_3222 k = join("Gil7", KING, false);
        // Max health and health start at 40 so the reductions below are measured from a known
        // value.
        k.method_5996(class_5134.field_23716).method_6192(40);
        k.method_6033(40);
        g.tick(1);
        // A King without the crown is given gilding lasting 72000 ticks.
        assertEquals(72000, k.method_6112(ModEffects.GILDING).method_5584());
        k.method_6092(new class_1293(ModEffects.GILDING, 36000, 0));
        // Max health follows the gilding time left: 36000 of 72000 leaves 20 of 40, and 100 leaves
        // 1.
        g.tickTo(20);
        assertEquals(20, k.method_6063());
        assertEquals(20, k.method_6032());
        k.method_6092(new class_1293(ModEffects.GILDING, 100, 0));
        g.tickTo(20);
        assertEquals(1, k.method_6063());
        assertEquals(1, k.method_6032());
        // Putting the crown on clears gilding within one tick and max health reads 20, not the 40
        // set earlier.
        k.method_5673(HEAD, crown());
        g.tick(1);
        assertFalse(gilded(k));
        assertEquals(20, k.method_6063());
        k.method_5673(HEAD, class_1799.field_8037);
        g.tickTo(20);
        // Letting a 30-tick gilding run out kills the King and resets the gold-cursed origin to
        // OUTSIDER_ORIGIN, with max health back at 20.
        k.method_6092(new class_1293(ModEffects.GILDING, 30, 0));
        g.tickTo(20);
        assertTrue(k.method_29504());
        assertEquals(OUTSIDER_ORIGIN, getGoldCursedOrigin(k).getIdentifier());
        assertEquals(20, k.method_6063());
    }

    /**
     * Clears the sent list after reading it, so each call only sees sound packets sent since the
     * last call.
     */
    static List<class_2767> sounds(class_3222 p) {
        List<class_2767> s = p.field_13987.sentPackets.stream().filter(x -> x instanceof class_2767)
                .map(x -> (class_2767) x).toList();
        p.field_13987.sentPackets.clear();
        return s;
    }

    static void heard(class_3222 p, float volume, double x) {
        List<class_2767> s = sounds(p);
        assertEquals(1, s.size());
        assertSame(ModSounds.CROWN_AMBIENT, s.get(0).sound.comp_349());
        assertEquals(volume, s.get(0).volume, 1e-4);
        assertEquals(x, s.get(0).x);
    }

    @Test
    void sound() {
        class_3222 k = join("Snd7K", KING, true);
        k.method_5814(7, 64, 0);
        class_3222[] l = {join("Snd7A", KINGS_ADVISOR, false), join("Snd7M", KINGS_COURT_MAGE, false),
                join("Snd7S", KINGS_SERF, false), join("Snd7O", OUTSIDER_ORIGIN, false)};
        float[] vol = {0.3f, 1.43f, 3.125f, 3.125f};
        // Within one 2560-tick period, the crowned King hears nothing and every other player hears
        // one CROWN_AMBIENT at x = 7, the King's position, at a volume set by their origin.
        g.tickTo(2560);
        assertTrue(sounds(k).isEmpty());
        for (int i = 0; i < 4; i++) heard(l[i], vol[i], 7);
        k.method_5673(HEAD, class_1799.field_8037);
        // Once stored on a pillow at (5, 64, 5), the sound comes from the block centre x = 5.5,
        // and the uncrowned King hears it too, at 0.3.
        CrownDisplayed.get(w).storeCrown(new class_2338(5, 64, 5), crown());
        g.tickTo(2560);
        heard(k, 0.3f, 5.5);
        heard(l[3], 3.125f, 5.5);
        // After the crown is retrieved from the pillow, nothing plays at all.
        CrownDisplayed.get(w).retrieveCrown(new class_2338(5, 64, 5));
        g.tickTo(2560);
        assertTrue(sounds(l[3]).isEmpty());
    }

    @Test
    void lostCrown() {
        class_1542 c = new class_1542(w, 1, 64, 2, crown());
        class_1542 s = new class_1542(w, 9, 64, 9, new class_1799(class_1802.field_8276));
        w.method_8649(c);
        w.method_8649(s);
        // A dropped crown shows nothing for 179 ticks, then 8 particles on tick 180, all within
        // 0.2 of its x and no lower than y = 64.
        g.tick(179);
        assertTrue(w.particles.isEmpty());
        g.tick(1);
        assertEquals(8, w.particles.size());
        assertTrue(w.particles.stream().allMatch(x -> Math.abs(x.x() - 1) < 0.2 && x.y() >= 64));
        // After 6000 more ticks the ordinary stack has despawned but the crown item is still
        // there.
        g.tick(6000);
        assertTrue(s.method_31481());
        assertFalse(c.method_31481());
    }
}
