// Stand-in for Minecraft 1.20.1's PlayerManager (class_3324): the online players, the saved data of those who left, and the statistics in the world's stats/ folder.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    public final Map<String, class_2487> savedPlayers = new HashMap<>(); // host: player data written at disconnect, by name
    private final Map<UUID, class_3442> stats = new HashMap<>();
    private final Path statsDir = Path.of("world", "stats"); // host: the world's stats/ folder, under the run directory

    public List<class_3222> method_14571() { // getPlayerList
        return players;
    }

    public class_3442 method_14583(class_1657 player) { // createStatHandler: read from stats/<uuid>.json
        return stats.computeIfAbsent(player.method_5667(), uuid -> new class_3442(statsDir.resolve(uuid + ".json")));
    }

    public void method_14611(class_3222 player) { // remove: saves the player's data and statistics
        savedPlayers.put(player.method_5477().getString(), player.method_5647(new class_2487()));
        stats.remove(player.method_5667()).method_14912();
        players.remove(player);
    }
}
