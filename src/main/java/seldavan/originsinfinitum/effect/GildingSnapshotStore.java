/*
 * Keeps one static concurrent map from UUID to a saved health value, shared by every caller in the
 * process.
 */
package seldavan.originsinfinitum.effect;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GildingSnapshotStore {
    private static final Map<UUID, Float> snapshots = new ConcurrentHashMap<>();

    public static void store(UUID uuid, float health) { snapshots.put(uuid, health); }
    /**
     * A missing UUID yields 20, so callers need has to tell absence from a stored 20.
     */
    public static float get(UUID uuid) { return snapshots.getOrDefault(uuid, 20f); }
    public static boolean has(UUID uuid) { return snapshots.containsKey(uuid); }
    public static void remove(UUID uuid) { snapshots.remove(uuid); }
}
