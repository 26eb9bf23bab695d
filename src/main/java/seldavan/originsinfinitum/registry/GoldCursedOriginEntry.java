package seldavan.originsinfinitum.registry;

import java.util.List;

import net.minecraft.class_2960;

/**
 * Represents a single Gold Cursed origin entry.
 *
 * Hierarchy rules:
 *   - Each entry may have one superior (reportsTo). The King has no superior.
 *   - An entry may only be assigned by the holder of requiredOriginToAssign.
 *   - limit = max simultaneous holders.
 */
public class GoldCursedOriginEntry {

    /** The origin identifier. */
    private final class_2960 originId;
    /** Human-readable name. */
    private final String displayName;
    /** Hierarchy level. */
    private final int hierarchy;
    /** Max simultaneous instances of this origin. */
    private final int limit;
    /** Informal tier label: "royalty", "military", "civilian". */
    private final String tier;
    /**
     * The immediate superior.
     * Null only for the King (sole member of the apex role).
     */
    private final class_2960 reportsTo;
    /**
     * The specific origin a player must hold to be allowed to assign this entry
     * to another player.
     */
    private final class_2960 requiredOriginToAssign;
    /**
     * The origin IDs this entry directly commands (its subordinate power tree).
     */
    private final List<class_2960> subordinates;

    /**
     * Fields are stored as given; only subordinates is normalised. Nothing checks hierarchy
     * against reportsTo, so two entries may share a level and a superior may have a higher number.
     */
    public GoldCursedOriginEntry(
            class_2960 originId,
            String displayName,
            int hierarchy,
            int limit,
            String tier,
            class_2960 reportsTo,
            class_2960 requiredOriginToAssign,
            List<class_2960> subordinates) {
        this.originId = originId;
        this.displayName = displayName;
        this.hierarchy = hierarchy;
        this.limit = limit;
        this.tier = tier;
        this.reportsTo = reportsTo;
        this.requiredOriginToAssign = requiredOriginToAssign;
        // Copying means later changes to the caller's list never reach this entry, and the copy is
        // unmodifiable, so getSubordinates callers cannot change it. List.copyOf throws on any
        // null element.
        this.subordinates = subordinates != null ? List.copyOf(subordinates) : List.of();
    }

    public class_2960 getOriginId() { return originId; }
    public String getDisplayName() { return displayName; }
    public int getHierarchy() { return hierarchy; }
    public int getLimit() { return limit; }
    public String getTier() { return tier; }
    public class_2960 getReportsTo() { return reportsTo; }
    public class_2960 getRequiredOriginToAssign() { return requiredOriginToAssign; }
    public List<class_2960> getSubordinates() { return subordinates; }

    /** True if this entry has subordinate powers it can grant. */
    public boolean hasSubordinates() {
        return !subordinates.isEmpty();
    }

    /** True if a different, specific origin is required to assign this one. */
    public boolean hasRequiredAssigner() {
        // Null means no specific assigner is needed; in the registry only the King is registered
        // this way.
        return requiredOriginToAssign != null;
    }
}
