// Stand-in for Minecraft's registry: entries keyed by identifier, in the order they register.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {

    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        if (registry.entries.putIfAbsent(key.method_29177(), entry) != null) {
            throw new IllegalStateException("already registered: " + key.method_29177());
        }
        return entry;
    }

    /** The entry registered under id, or null. */
    public T get(class_2960 id) {
        return entries.get(id);
    }
}
