/*
 * Keeps, per server world, the crown stacks resting on pillows, keyed by pillow position, plus the
 * position of the last pillow a crown was placed on. get fetches or creates the instance by
 * STORAGE_ID, and each mutator calls method_80 after changing data. method_75 writes both pieces
 * to NBT, and fromNbt rebuilds them from the same keys.
 */
package seldavan.originsinfinitum.blocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

public class CrownDisplayed extends class_18 {
    private static final String STORAGE_ID = "origins_infinitum_crown_pillows";

    /**
     * Null until setHomePillow is first called. Each later placement overwrites it, and neither
     * retrieveCrown nor clearCrown clears it.
     */
    private class_2338 lastHomePillow = null;

    public void setHomePillow(class_2338 pos) {
        this.lastHomePillow = pos;
        this.method_80();
    }

    public class_2338 getHomePillow() {
        return lastHomePillow;
    }


    // pillow position -> stored crown stack
    private final Map<class_2338, class_1799> storedCrowns = new HashMap<>();

    /**
     * The cast requires a server world; a client world throws ClassCastException. fromNbt reads
     * saved data, and the constructor is the fallback when none exists.
     */
    public static CrownDisplayed get(class_1937 world) {
        class_3218 serverWorld = (class_3218) world;

        return serverWorld.method_17983()
                .method_17924(
                        CrownDisplayed::fromNbt,
                        CrownDisplayed::new,
                        STORAGE_ID
                );
    }

    /**
     * HashMap iteration order is unspecified, so with several crowns stored the position returned
     * is arbitrary, not the oldest.
     */
    public class_2338 getAnyDisplayedPos() {
        if (storedCrowns.isEmpty()) return null;
        // Return the first key available
        return storedCrowns.keySet().iterator().next();
    }

    public void storeCrown(class_2338 pos, class_1799 stack) {
        storedCrowns.put(pos, stack);
        this.method_80();
    }

    public boolean hasCrown(class_2338 pos) {
        // A key mapped to an empty stack counts as no crown.
        return storedCrowns.containsKey(pos) && !storedCrowns.get(pos).method_7960();
    }

    public class_1799 retrieveCrown(class_2338 pos) {
        class_1799 stack = storedCrowns.remove(pos);
        this.method_80();
        // A missing position yields class_1799.field_8037 rather than null. method_80 is called
        // even when nothing was removed.
        return stack != null ? stack : class_1799.field_8037;
    }

    public void clearCrown(class_2338 pos) {
        storedCrowns.remove(pos);
        this.method_80();
    }

    // --- NBT Logic ---

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2499 list = new class_2499();

        for (Map.Entry<class_2338, class_1799> entry : storedCrowns.entrySet()) {
            class_2487 entry_nbt = new class_2487();

            class_2338 pos = entry.getKey();
            // Each entry becomes one compound holding integer X, Y and Z plus the stack under
            // Crown.
            entry_nbt.method_10569("X", pos.method_10263());
            entry_nbt.method_10569("Y", pos.method_10264());
            entry_nbt.method_10569("Z", pos.method_10260());

            // Store the item stack as a sub-tag
            entry_nbt.method_10566("Crown", entry.getValue().method_7953(new class_2487()));

            list.add(entry_nbt);
        }

        nbt.method_10566("Entries", list);

        if (this.lastHomePillow != null) {
            class_2487 homeTag = new class_2487();
            homeTag.method_10569("X", this.lastHomePillow.method_10263());
            homeTag.method_10569("Y", this.lastHomePillow.method_10264());
            homeTag.method_10569("Z", this.lastHomePillow.method_10260());
            nbt.method_10566("HomePillow", homeTag);
        }

        return nbt;
    }

    public static CrownDisplayed fromNbt(class_2487 nbt) {
        CrownDisplayed storage = new CrownDisplayed();
        // Entries is read as a list of compound tags (NBT type 10), matching what method_75
        // writes.
        class_2499 list = nbt.method_10554("Entries", 10);

        for (int i = 0; i < list.size(); i++) {
            class_2487 entry_nbt = list.method_10602(i);
            class_2338 pos = new class_2338(
                    entry_nbt.method_10550("X"),
                    entry_nbt.method_10550("Y"),
                    entry_nbt.method_10550("Z")
            );

            class_1799 stack = class_1799.method_7915(entry_nbt.method_10562("Crown"));
            storage.storedCrowns.put(pos, stack);
        }

        // HomePillow is read only if present, mirroring the null check on save, so an unset home
        // stays null after a reload.
        if (nbt.method_10545("HomePillow")) {
            class_2487 homeTag = nbt.method_10562("HomePillow");
            storage.lastHomePillow = new class_2338(
                    homeTag.method_10550("X"),
                    homeTag.method_10550("Y"),
                    homeTag.method_10550("Z")
            );
        }

        return storage;
    }
}
