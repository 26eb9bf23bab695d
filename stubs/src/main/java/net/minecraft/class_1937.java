// Stand-in for Minecraft 1.20.1's World (class_1937): entities, block states and sounds in memory.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.method_29180(new class_2960("dimension")), new class_2960("overworld")); // OVERWORLD
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_5321.method_29180(new class_2960("dimension")), new class_2960("the_nether")); // NETHER
    public final boolean field_9236; // isClient
    public final class_5819 field_9229 = class_5819.method_43047(); // random
    private final class_5321<class_1937> key;
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    public final List<class_2767> sounds = new ArrayList<>(); // host: every sound played, as its packet
    public class_2338 spawnPos = new class_2338(0, 64, 0);

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public boolean method_8608() { // isClient
        return field_9236;
    }

    public class_5819 method_8409() { // getRandom
        return field_9229;
    }

    public MinecraftServer method_8503() { // getServer
        return null;
    }

    public class_5321<class_1937> method_27983() { // getRegistryKey
        return key;
    }

    public class_8109 method_48963() { // getDamageSources
        return damageSources;
    }

    public class_2338 method_43126() { // getSpawnPos
        return spawnPos;
    }

    /**
     * Fixed for all dimensions here; in the game it comes from the dimension type, and the nether
     * spans 0 to 256.
     */
    public int method_31607() { // getBottomY
        return -64;
    }

    public int method_31600() { // getTopY
        return 320;
    }

    public boolean method_8649(class_1297 entity) { // spawnEntity
        // Adds with no checks, so one entity can be listed twice; the game's server refuses an
        // entity whose UUID is already loaded.
        return entities.add(entity);
    }

    public class_2680 method_8320(class_2338 pos) { // getBlockState
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { // setBlockState
        return blocks.put(pos, state) != state;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        // The excepted player is ignored and each sound is recorded, on the client too, where the
        // game's server sends it to all players but that one.
        sounds.add(new class_2767(class_7923.field_41172.method_47983(sound), category, x, y, z, volume, pitch, field_9229.method_43055()));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByType
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e.method_5864() == type && !e.method_31481() && box.method_994(e.method_5829()) && predicate.test((T) e)) {
                found.add((T) e);
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.method_31481() && box.method_994(e.method_5829()) && predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public List<class_1297> entities() {
        return entities;
    }

    public void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
