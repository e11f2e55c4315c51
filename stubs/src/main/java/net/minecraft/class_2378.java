// Stand-in for the game's Registry (class_2378): entries by id.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new ConcurrentHashMap<>();
    private final Map<T, class_2960> ids = new ConcurrentHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    /**
     * Unknown ids give null; the game's item registry gives air instead.
     */
    public T method_10223(class_2960 id) {
        return entries.get(id);
    }
}
