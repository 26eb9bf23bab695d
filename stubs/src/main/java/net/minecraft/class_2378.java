// Stand-in for Minecraft 1.20.1's Registry (class_2378): entries by id, in registration order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { // register
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) { return ids.get(entry); } // getId, null when absent
    public T method_10223(class_2960 id) { return byId.get(id); } // get, null when absent
    public class_6880<T> method_47983(T entry) { return new class_6880<>(entry); } // getEntry

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
