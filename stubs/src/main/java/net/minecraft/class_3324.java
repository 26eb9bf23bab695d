// Stand-in for Minecraft 1.20.1's PlayerManager (class_3324): the online players, and the saved data of those who left.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    public final Map<String, class_2487> savedPlayers = new HashMap<>(); // host: player data written at disconnect, by name
    private final Map<String, class_3442> stats = new HashMap<>();

    public List<class_3222> method_14571() { // getPlayerList
        return players;
    }

    public class_3442 statHandler(String name) { // host: a player's statistics, kept across connections
        return stats.computeIfAbsent(name, n -> new class_3442());
    }
}
