/*
 * Holds a fixed, insertion-ordered map from origin identifier to GoldCursedOriginEntry, filled
 * once by the static block and read through static query methods. Fifteen identifier constants
 * under the origins-infinitum namespace name the entries, and each entry records its superior, the
 * origin required to assign it and the ids it commands. The query helpers scan every entry and
 * filter on tier, reportsTo or requiredOriginToAssign, returning matches in registration order.
 * register is private and only the static block calls it, so the contents never change after class
 * initialization.
 */
package seldavan.originsinfinitum.registry;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Central registry for all Gold Cursed layer origins and their hierarchical relationships.
 *
 * Populated at class load with the full power tree.
 */
public class GoldCursedOriginRegistry {

    /** Insertion-ordered map: originId → entry. */
    private static final Map<class_2960, GoldCursedOriginEntry> REGISTRY = new LinkedHashMap<>();

    // -------------------------------------------------------------------------
    // Convenience identifier constants
    // -------------------------------------------------------------------------
    private static final String NS = "origins-infinitum";

    /**
     * These constants must stay above the static block because static initializers run in textual
     * order; if the block ran first they would still be null, and List.of in the King's
     * subordinate list would throw NullPointerException.
     */
    public static final class_2960 KING             = new class_2960(NS, "king");
    public static final class_2960 KINGS_ADVISOR    = new class_2960(NS, "kings_advisor");
    public static final class_2960 KINGS_CHAMBERLAIN = new class_2960(NS, "kings_chamberlain");
    public static final class_2960 KINGS_COURT_MAGE = new class_2960(NS, "kings_court_mage");
    public static final class_2960 KINGS_CRAFTSMAN  = new class_2960(NS, "kings_craftsman");
    public static final class_2960 KINGS_EXECUTIONER = new class_2960(NS, "kings_executioner");
    public static final class_2960 KINGS_JESTER     = new class_2960(NS, "kings_jester");
    public static final class_2960 KINGS_KNIGHT     = new class_2960(NS, "kings_knight");
    public static final class_2960 KINGS_KNIGHT_CAPTAIN = new class_2960(NS, "kings_knight_captain");
    public static final class_2960 KINGS_MASTER_BUILDER = new class_2960(NS, "kings_master_builder");
    public static final class_2960 KINGS_QUARTERMASTER  = new class_2960(NS, "kings_quartermaster");
    public static final class_2960 KINGS_SERF       = new class_2960(NS, "kings_serf");
    public static final class_2960 KINGS_STABLEMASTER  = new class_2960(NS, "kings_stablemaster");
    public static final class_2960 KINGS_TRADER     = new class_2960(NS, "kings_trader");
    public static final class_2960 KINGS_WARDEN     = new class_2960(NS, "kings_warden");

    // -------------------------------------------------------------------------
    // Static registrations
    // -------------------------------------------------------------------------

    static {
        // King — apex, no superior
        register(new GoldCursedOriginEntry(
            KING, "King", 1, 1, "royalty",
            null,                   // reportsTo: none
            null,                   // requiredOriginToAssign: none
            List.of(
                KINGS_ADVISOR, KINGS_JESTER, KINGS_CHAMBERLAIN, KINGS_COURT_MAGE,
                KINGS_KNIGHT_CAPTAIN, KINGS_MASTER_BUILDER,
                KINGS_QUARTERMASTER, KINGS_STABLEMASTER
            )
        ));

        // ---- Royalty / immediate staff (reports to King) ----
        register(new GoldCursedOriginEntry(
            KINGS_ADVISOR, "King's Advisor", 2, 1, "royalty",
            KING, KING,             // reports to King; assigned by King
            List.of()
        ));
        // The Chamberlain's list mirrors the five entries below that name KINGS_CHAMBERLAIN as
        // both reportsTo and requiredOriginToAssign, so getAssignableBy(KINGS_CHAMBERLAIN) returns
        // Craftsman, Executioner, Trader, Warden and Serf in that order.
        register(new GoldCursedOriginEntry(
            KINGS_CHAMBERLAIN, "King's Chamberlain", 3, 1, "royalty",
            KING, KING,
            List.of(
                KINGS_CRAFTSMAN, KINGS_EXECUTIONER, KINGS_SERF,
                KINGS_TRADER, KINGS_WARDEN
            )
        ));
        // Court Mage allows three holders and shares hierarchy level 4 with the Knight Captain, so
        // hierarchy values are not unique.
        register(new GoldCursedOriginEntry(
            KINGS_COURT_MAGE, "King's Court Mage", 4, 3, "military",
            KING, KING,
            List.of()
        ));
        register(new GoldCursedOriginEntry(
            KINGS_KNIGHT_CAPTAIN, "King's Knight Captain", 4, 1, "military",
            KING, KING,
            List.of(KINGS_KNIGHT)
        ));
        register(new GoldCursedOriginEntry(
            KINGS_QUARTERMASTER, "King's Quartermaster", 5, 1, "military",
            KING, KING,
            List.of()
        ));
        register(new GoldCursedOriginEntry(
            KINGS_MASTER_BUILDER, "King's Master Builder", 5, 1, "civilian",
            KING, KING,
            List.of()
        ));
        // Jester is registered after the level-5 entries but is level 2; getAll order follows
        // registration, not hierarchy.
        register(new GoldCursedOriginEntry(
            KINGS_JESTER, "King's Jester", 2, 1, "royalty",
            KING, KING,
            List.of()
        ));
        register(new GoldCursedOriginEntry(
            KINGS_STABLEMASTER, "King's Stablemaster", 5, 1, "civilian",
            KING, KING,
            List.of()
        ));

        // ---- Knight Captain and Chamberlain subordinates ----
        register(new GoldCursedOriginEntry(
            KINGS_KNIGHT, "King's Knight", 6, 10, "military",
            KINGS_KNIGHT_CAPTAIN, KINGS_KNIGHT_CAPTAIN,
            List.of()
        ));
        register(new GoldCursedOriginEntry(
            KINGS_CRAFTSMAN, "King's Craftsman", 6, 3, "civilian",
            KINGS_CHAMBERLAIN, KINGS_CHAMBERLAIN,
            List.of()
        ));
        register(new GoldCursedOriginEntry(
            KINGS_EXECUTIONER, "King's Executioner", 6, 1, "military",
            KINGS_CHAMBERLAIN, KINGS_CHAMBERLAIN,
            List.of()
        ));
        register(new GoldCursedOriginEntry(
            KINGS_TRADER, "King's Trader", 6, 5, "civilian",
            KINGS_CHAMBERLAIN, KINGS_CHAMBERLAIN,
            List.of()
        ));
        register(new GoldCursedOriginEntry(
            KINGS_WARDEN, "King's Warden", 6, 1, "military",
            KINGS_CHAMBERLAIN, KINGS_CHAMBERLAIN,
            List.of()
        ));
        // Serf has the deepest level (7) and the largest limit (20), twice the Knight's 10.
        register(new GoldCursedOriginEntry(
            KINGS_SERF, "King's Serf", 7, 20, "civilian",
            KINGS_CHAMBERLAIN, KINGS_CHAMBERLAIN,
            List.of()
        ));
    }

    /**
     * put replaces an entry with the same id, and LinkedHashMap keeps that key's original
     * position, so a duplicate registration changes the entry but not its place in getAll order.
     */
    private static void register(GoldCursedOriginEntry entry) {
        REGISTRY.put(entry.getOriginId(), entry);
    }

    // -------------------------------------------------------------------------
    // Query API
    // -------------------------------------------------------------------------

    /** Retrieve an entry by its origin identifier, or null if not registered. */
    public static GoldCursedOriginEntry get(class_2960 originId) {
        // Unknown ids yield null, and so does a null originId, because HashMap lookup accepts a
        // null key.
        return REGISTRY.get(originId);
    }

    /** True if the given origin identifier is a known Gold Cursed origin. */
    public static boolean contains(class_2960 originId) {
        return REGISTRY.containsKey(originId);
    }

    /** Unmodifiable view of all registered entries in insertion order. */
    public static Collection<GoldCursedOriginEntry> getAll() {
        // The wrapper is a live read-only view over REGISTRY's values, and callers cannot modify
        // it.
        return Collections.unmodifiableCollection(REGISTRY.values());
    }

    // -------------------------------------------------------------------------
    // Hierarchy / delegation query helpers
    // -------------------------------------------------------------------------

    /**
     * Returns all entries whose tier matches the given label ("royalty", "military", etc).
     */
    public static List<GoldCursedOriginEntry> getByTier(String tier) {
        // The match ignores case, so getByTier("MILITARY") returns the six military entries (Court
        // Mage, Knight Captain, Quartermaster, Knight, Executioner, Warden); a null tier matches
        // nothing and gives an empty list.
        return REGISTRY.values().stream()
            .filter(e -> e.getTier().equalsIgnoreCase(tier))
            .toList();
    }

    /**
     * Returns all entries that report directly to the origin identified by {@code superiorId}.
     */
    public static List<GoldCursedOriginEntry> getDirectReports(class_2960 superiorId) {
        // superiorId receives the equals call, so a null argument throws NullPointerException
        // instead of matching the King's null reportsTo. The King is never returned, and for KING
        // the result is the eight entries registered with reportsTo KING.
        return REGISTRY.values().stream()
            .filter(e -> superiorId.equals(e.getReportsTo()))
            .toList();
    }

    /**
     * Returns all entries that can be assigned by the holder of {@code assignerId}.
     * The result depends on the {@code requiredOriginToAssign} field.
     */
    public static List<GoldCursedOriginEntry> getAssignableBy(class_2960 assignerId) {
        // Matches exactly one level: getAssignableBy(KING) returns the King's eight direct staff
        // but not the Knight, whose assigner is KINGS_KNIGHT_CAPTAIN. No entry names KING as its
        // own assigner, so the King appears in no result.
        return REGISTRY.values().stream()
            .filter(e -> assignerId.equals(e.getRequiredOriginToAssign()))
            .toList();
    }
}
