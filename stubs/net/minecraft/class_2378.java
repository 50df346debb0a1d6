// Stand-in for net.minecraft.registry.Registry (Minecraft): only what this project calls, plus glue.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }

    /** Glue: registers value under id; an id or value may go in only once. */
    public <V extends T> V add(class_2960 id, V value) {
        // Nothing freezes this registry, so values can be added at any time; vanilla registries
        // refuse additions once frozen.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key);
        if (ids.containsKey(value)) throw new IllegalStateException("Value registered twice in " + key + ": " + id);
        byId.put(id, new class_6880.class_6883<>(class_5321.method_29179(key, id), value));
        ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }

    /** The id value was registered under, or null. */
    public class_2960 method_10221(T value) { return ids.get(value); }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) { return Optional.ofNullable(byId.get(id)); }

    @Override
    public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
