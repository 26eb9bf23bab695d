/*
 * Exercises crown upgrades through PlayerInput. Using an item while wearing the crown raises its
 * tier for a level cost, enchanted books move some of their enchantments onto it, and refusals
 * change nothing. Also checks which enchantments the crown accepts, the curse's registry id and
 * tooltip, and the HUD list of costs. All tests share one server started once, each with its own
 * player name.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.items.ModItems;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7923;
import net.minecraft.server.PlayerInput;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class UpgradeTest {
    /**
     * Created once for the class; the players from every test stay on this server.
     */
    static TestGame game;
    static final class_1268 MAIN = class_1268.field_5808;

    @BeforeAll
    static void start() {
        game = TestGame.start();
    }

    /**
     * Joins a player wearing the crown in slot field_6169 and sets field_7520, which the tests
     * treat as the level count.
     */
    static class_3222 king(String name, int levels) {
        class_3222 p = game.join(name);
        p.method_5673(class_1304.field_6169, new class_1799(ModItems.CROWN));
        p.field_7520 = levels;
        return p;
    }

    static class_1799 crown(class_3222 p) {
        return p.method_6118(class_1304.field_6169);
    }

    static class_1799 book(Object... pairs) {
        Map<class_1887, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((class_1887) pairs[i], (Integer) pairs[i + 1]);
        class_1799 book = new class_1799(class_1802.field_8598);
        class_1890.method_8214(map, book);
        return book;
    }

    static void hold(class_3222 p, class_1799 stack) {
        p.method_5673(class_1304.field_6173, stack);
    }

    static class_1269 use(class_3222 p, class_1799 stack) {
        hold(p, stack);
        return PlayerInput.useItem(p, MAIN).method_5467();
    }

    static int tier(class_3222 p) {
        return crown(p).method_7969().method_10550("ArmorTier");
    }

    static class_3414 sound(class_3222 p) {
        var s = p.method_37908().sounds;
        return s.get(s.size() - 1).sound.comp_349();
    }

    /**
     * Expects a pass result and no change: the held stack is still one item, and field_7520 and
     * the tier are as before. Every caller passes a single-item stack.
     */
    static void refused(class_3222 p, class_1799 stack) {
        int levels = p.field_7520, tier = tier(p);
        assertEquals(class_1269.field_5811, use(p, stack));
        assertTrue(p.method_6047().method_7947() == 1 && p.field_7520 == levels && tier(p) == tier);
    }

    @Test
    void tiers() {
        class_3222 p = king("TierKing", 20);
        assertEquals(class_1269.field_5812, use(p, new class_1799(class_1802.field_8873, 2)));
        // 18 levels are spent (20 → 2), one of the two items is used, and the tier is 1.
        assertTrue(p.field_7520 == 2 && p.method_6047().method_7947() == 1 && tier(p) == 1);
        assertTrue(crown(p).method_7909() == ModItems.CROWN && sound(p) == class_3417.field_14559);
        // The tier writes attribute modifiers into the crown's tag: the first entry has amount
        // 9.0, the second is on armor toughness.
        var mods = crown(p).method_7969().method_10554("AttributeModifiers", 10);
        assertEquals(9.0, mods.method_10602(0).method_10574("Amount"));
        assertEquals("minecraft:generic.armor_toughness", mods.method_10602(1).method_10558("AttributeName"));

        p.field_7520 = 36;
        hold(p, new class_1799(class_1802.field_8494));
        // Using the item on a block upgrades too: 36 levels go to 0, the single item is used up,
        // and the tier is 2.
        assertEquals(class_1269.field_5812, PlayerInput.useOnBlock(p, MAIN, new class_2338(0, 0, 0)));
        assertTrue(p.field_7520 == 0 && p.method_6047().method_7960() && tier(p) == 2);

        p.field_7520 = 100;
        refused(p, new class_1799(class_1802.field_8603));
        refused(p, new class_1799(class_1802.field_8276));
        // field_8773 costs 54: it is refused at 53 and accepted at 54, where the stack still held
        // from the refusal is used.
        p.field_7520 = 53;
        refused(p, new class_1799(class_1802.field_8773));
        p.field_7520 = 54;
        assertEquals(class_1269.field_5812, PlayerInput.useItem(p, MAIN).method_5467());
    }

    @Test
    void books() {
        class_3222 p = king("BookKing", 25);
        class_1890.method_8214(Map.of(class_1893.field_9111, 1), crown(p));
        hold(p, book(class_1893.field_9118, 1, class_1893.field_9111, 1, class_1893.field_9095, 2,
                class_1893.field_9097, 1, OriginsInfinitum.CROWN_CURSE_OF_MIDAS, 1));
        PlayerInput.useItem(p, MAIN);
        var expected = book(class_1893.field_9111, 1, class_1893.field_9095, 2, class_1893.field_9097, 1);
        // The crown ends with exactly three entries. field_9118, which
        // crownAcceptsArmorEnchantments shows the crown rejects, and the curse are not moved, and
        // field_9111 stays at level 1.
        assertEquals(class_1890.method_8222(expected), class_1890.method_8222(crown(p)));
        // The book cost 22 of the 25 levels and is used up.
        assertTrue(p.field_7520 == 3 && p.method_6047().method_7960() && sound(p) == class_3417.field_15119);
        // A book holding only the curse is refused outright.
        refused(p, book(OriginsInfinitum.CROWN_CURSE_OF_MIDAS, 1));
        assertEquals(3, class_1890.method_8222(crown(p)).size());
    }

    @Test
    void crownAcceptsArmorEnchantments() {
        class_1799 crown = new class_1799(ModItems.CROWN);
        assertTrue(class_1893.field_9097.method_8192(crown));
        assertFalse(class_1893.field_9118.method_8192(crown));
        assertFalse(class_1893.field_9097.method_8192(new class_1799(class_1802.field_8805)));
    }

    @Test
    void curseOfMidasTooltip() {
        class_3222 p = game.join("MidasHover");
        assertSame(OriginsInfinitum.CROWN_CURSE_OF_MIDAS,
                class_7923.field_41176.method_10223(new class_2960("origins-infinitum", "crown_curse_of_midas")));
        class_1799 cursed = new class_1799(ModItems.CROWN);
        class_1890.method_8214(Map.of(OriginsInfinitum.CROWN_CURSE_OF_MIDAS, 1), cursed);
        var lines = PlayerInput.hover(p, cursed);
        assertEquals("A curse of gold lies upon this crown.", lines.get(lines.size() - 1).getString());
        class_1799 other = new class_1799(ModItems.CROWN);
        class_1890.method_8214(Map.of(class_1893.field_9111, 1), other);
        // An uncursed crown with one enchantment hovers as two lines, without the curse text.
        assertEquals(2, PlayerInput.hover(p, other).size());
    }

    @Test
    void hud() {
        class_3222 p = king("HudKing", 9);
        hold(p, book(class_1893.field_9111, 2, class_1893.field_9097, 1));
        p.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8873));
        String hud = String.join("\n", class_310.method_1551().renderHud());
        // With 9 levels, the 8-level Protection line is in #55FF55, while the 10-level Thorns and
        // 18-level chain lines are in #FF5555. The item in slot field_6171, not the main hand,
        // still yields the tier line.
        assertTrue(hud.matches("(?s).*Protection 2 - 8 lvl.*#55FF55.*Thorns 1 - 10 lvl.*#FF5555.*\"Chain Tier - 18 lvl\".*#FF5555"), hud);
    }
}
