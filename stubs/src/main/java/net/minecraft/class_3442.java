// Stand-in for Minecraft 1.20.1's ServerStatHandler (class_3442): a player's statistics.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3442 {
    private final Map<class_3448<?>, Map<Object, Integer>> stats = new HashMap<>();

    public <T> int method_15024(class_3448<T> type, T stat) { // getStat
        return stats.getOrDefault(type, Map.of()).getOrDefault(stat, 0);
    }

    public <T> void increment(class_3448<T> type, T stat, int amount) {
        stats.computeIfAbsent(type, t -> new HashMap<>()).merge(stat, amount, Integer::sum);
    }
}
