/*
 * Exercises the velvet pillow and the crown display with a fresh TestGame per test and pillows
 * placed at P and Q. A King using a pillow stores the crown there, spawns a CrownDisplayEntity and
 * records the pillow in CrownDisplayed, and using it again gives the crown back. Stored crowns are
 * also checked across a reload and when a player disconnects. noArmor checks that the field_6174
 * slot refuses equips from item use and slot clicks outside creative.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.blocks.CrownDisplayed;
import seldavan.originsinfinitum.blocks.ModBlocks;
import seldavan.originsinfinitum.entities.CrownDisplayEntity;
import seldavan.originsinfinitum.entities.ModEntities;
import seldavan.originsinfinitum.items.ModItems;
import seldavan.originsinfinitum.registry.GoldCursedOriginRegistry;
import seldavan.originsinfinitum.utility.LayerOriginManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerInput;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PillowTest {
    static final class_1304 HEAD = class_1304.field_6169;
    static final class_1268 MAIN = class_1268.field_5808;
    static final class_2338 P = new class_2338(3, 64, 3), Q = new class_2338(4, 64, 3);
    TestGame g;
    class_3218 w;

    @BeforeEach
    void setUp() {
        g = TestGame.start();
        w = g.server.method_30002();
        w.method_8501(P, ModBlocks.VELVET_PILLOW.method_9564());
        w.method_8501(Q, ModBlocks.VELVET_PILLOW.method_9564());
    }

    class_3222 join(String name, boolean king) {
        class_3222 p = g.join(name);
        if (king) LayerOriginManager.setGoldCursedOrigin(p, GoldCursedOriginRegistry.KING);
        // Every joined player starts with a crown on the head, King or not.
        p.method_5673(HEAD, new class_1799(ModItems.CROWN));
        return p;
    }

    class_1269 use(class_3222 p, class_2338 pos) {
        return PlayerInput.useOnBlock(p, MAIN, pos);
    }

    /**
     * Returns the first crown display inside a box spanning −99 to 99 on each axis whose pillow
     * position equals pos, or null if none.
     */
    CrownDisplayEntity display(class_2338 pos) {
        for (CrownDisplayEntity e : w.method_18023(ModEntities.CROWN_DISPLAY, new class_238(-99, -99, -99, 99, 99, 99),
                e -> pos.equals(e.getPillowPos()))) return e;
        return null;
    }

    static String said(class_3222 p) {
        return p.messages.get(p.messages.size() - 1).getString();
    }

    boolean dropped(class_1792 item) {
        return w.entities().stream().anyMatch(e -> e instanceof class_1542 i && i.method_6983().method_7909() == item);
    }

    static boolean crowned(class_3222 p) {
        return p.method_6118(HEAD).method_7909() == ModItems.CROWN;
    }

    @Test
    void pillow() {
        class_3222 k = join("Pil8", true);
        // The first use leaves a crown stored at Q, and a new crown lets the King use P next; Q
        // still holds its crown for the checks further down.
        use(k, Q);
        k.method_5673(HEAD, new class_1799(ModItems.CROWN));
        assertEquals(class_1269.field_5812, use(k, P));
        assertFalse(crowned(k));
        assertEquals("§6The Crown rests upon the pillow.", said(k));
        CrownDisplayed d = CrownDisplayed.get(w);
        assertEquals(P, d.getHomePillow());
        assertNotNull(display(P));
        assertEquals(class_1269.field_5812, use(k, P));
        // A crown handed back from a pillow no longer carries the originsInfinitum.PillowPos tag.
        assertTrue(crowned(k) && !k.method_6118(HEAD).method_7969().method_10545("originsInfinitum.PillowPos"));
        assertEquals("§6The Crown returns to the King.", said(k));
        assertNull(display(P));
        assertNotNull(display(Q));
        // A stored crown carries a PillowPos tag with its pillow's coordinates and dimension, here
        // Q's.
        class_2487 tag = d.retrieveCrown(Q).method_7969().method_10562("originsInfinitum.PillowPos");
        assertEquals("4 64 3 minecraft:overworld", tag.method_10550("X") + " " + tag.method_10550("Y") + " "
                + tag.method_10550("Z") + " " + tag.method_10558("Dim"));
        // After storing at P again, a crowned King using P gets field_5811 and nothing is swapped.
        use(k, P);
        k.method_5673(HEAD, new class_1799(ModItems.CROWN));
        assertEquals(class_1269.field_5811, use(k, P));
        assertTrue(crowned(k) && d.hasCrown(P));
        // With another item on the head, using P hands the crown back and drops that item.
        k.method_5673(HEAD, new class_1799(class_1802.field_8805));
        use(k, P);
        assertTrue(crowned(k) && dropped(class_1802.field_8805));
        class_3222 o = join("Pil8O", false);
        // A non-King gets field_5811 and nothing changes: o keeps the crown join gave it and P
        // stays empty.
        assertEquals(class_1269.field_5811, use(o, P));
        assertTrue(crowned(o) && !d.hasCrown(P));
        ModBlocks.VELVET_PILLOW.method_9554(w, w.method_8320(P), P, o, 10);
        assertEquals(13, o.method_6032());
    }

    @Test
    void displayEntity() {
        class_3222 k = join("Dis8", true);
        class_3222 o = join("Dis8O", false);
        // o is bareheaded, and its interaction gets field_5814 while the crown stays on P.
        o.method_5673(HEAD, class_1799.field_8037);
        use(k, P);
        CrownDisplayEntity e = display(P);
        CrownDisplayEntity copy = new CrownDisplayEntity(ModEntities.CROWN_DISPLAY, w);
        // Round-trips the entity through NBT to show the pillow position is saved.
        copy.method_5651(e.method_5647(new class_2487()));
        assertEquals(P, copy.getPillowPos());
        assertEquals(class_1269.field_5814, PlayerInput.interactEntity(o, e, MAIN));
        assertTrue(o.method_6118(HEAD).method_7960() && !e.method_31481() && CrownDisplayed.get(w).hasCrown(P));
        k.method_5673(HEAD, new class_1799(class_1802.field_8805));
        assertEquals(class_1269.field_5812, PlayerInput.interactEntity(k, e, MAIN));
        assertTrue(crowned(k) && e.method_31481() && !CrownDisplayed.get(w).hasCrown(P) && dropped(class_1802.field_8805));
    }

    @Test
    void persistence() {
        class_3222 k = join("Per8", true);
        use(k, P);
        k.method_5673(HEAD, new class_1799(ModItems.CROWN));
        use(k, Q);
        w.method_17983().save();
        // A new server built from the saved states must read back both crowns and Q as the home
        // pillow, the last one stored to.
        CrownDisplayed d = CrownDisplayed.get(new MinecraftServer(g.server.savedStates).method_30002());
        assertTrue(d.hasCrown(P) && d.hasCrown(Q));
        assertSame(ModItems.CROWN, d.retrieveCrown(P).method_7909());
        assertEquals(Q, d.getHomePillow());
    }

    @Test
    void disconnect() {
        class_3222 k = join("Dc8", true);
        class_3222 o = join("Dc8O", false);
        // A King who disconnects wearing the crown leaves it stored at the world spawn, with a
        // display there.
        g.server.disconnect(k);
        class_2338 spawn = w.method_43126();
        assertFalse(crowned(k));
        assertTrue(CrownDisplayed.get(w).hasCrown(spawn));
        assertNotNull(display(spawn));
        class_3222 h = join("Dc8H", true);
        // Storing and then retrieving at P makes P the home pillow, so on disconnect h's crown
        // goes back to P rather than to spawn.
        use(h, P);
        use(h, P);
        g.server.disconnect(h);
        assertTrue(CrownDisplayed.get(w).hasCrown(P));
        assertNotNull(display(P));
        g.server.disconnect(o);
        // A non-King keeps the crown on disconnect.
        assertTrue(crowned(o));
    }

    @Test
    void noArmor() {
        class_3222 p = join("Arm8", false);
        class_1723 s = p.field_7498;
        for (int i : new int[] {0, 9}) p.method_31548().method_5447(i, new class_1799(class_1802.field_8058));
        PlayerInput.useItem(p, MAIN);
        PlayerInput.clickSlot(p, 9, 0, class_1713.field_7794);
        s.method_34254(new class_1799(class_1802.field_8058));
        PlayerInput.clickSlot(p, 6, 0, class_1713.field_7790);
        PlayerInput.clickSlot(p, 6, 1, class_1713.field_7789);
        PlayerInput.clickSlot(p, 6, 5, class_1713.field_7789);
        PlayerInput.clickSlot(p, 6, 0, class_1713.field_7791);
        // Each of the six refused attempts, one item use and five clicks, forces one resync of the
        // screen handler.
        assertEquals(6, s.resyncs);
        assertTrue(p.method_6118(class_1304.field_6174).method_7960());
        assertFalse(s.method_7611(6).method_7680(s.method_34255()));
        assertFalse(s.method_7611(5).method_7674(p));
        // In creative, using the item does equip it.
        p.setCreative(true);
        PlayerInput.useItem(p, MAIN);
        assertFalse(p.method_6118(class_1304.field_6174).method_7960());
        class_3222 q = join("Arm8Q", false);
        // With no crown on the head, the same click into slot 6 equips, so the refusal only
        // applies while wearing the crown.
        q.method_5673(HEAD, class_1799.field_8037);
        q.field_7498.method_34254(new class_1799(class_1802.field_8058));
        PlayerInput.clickSlot(q, 6, 0, class_1713.field_7790);
        assertFalse(q.method_6118(class_1304.field_6174).method_7960());
    }
}
