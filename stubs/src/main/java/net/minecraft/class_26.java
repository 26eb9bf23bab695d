// Stand-in for Minecraft 1.20.1's PersistentStateManager (class_26): states by id, saved as NBT into a map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved; // host: the saved NBT by id (the "data" folder)

    public class_26(Map<String, class_2487> saved) {
        this.saved = saved;
    }

    public <T extends class_18> T method_17924(Function<class_2487, T> fromNbt, Supplier<T> create, String id) { // getOrCreate
        @SuppressWarnings("unchecked")
        T state = (T) loaded.get(id);
        if (state == null) {
            state = saved.containsKey(id) ? fromNbt.apply(saved.get(id)) : create.get();
            loaded.put(id, state);
        }
        return state;
    }

    public void save() {
        loaded.forEach((id, state) -> {
            if (state.method_79()) {
                saved.put(id, state.method_75(new class_2487()));
                state.method_78(false);
            }
        });
    }
}
