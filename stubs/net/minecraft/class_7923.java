// Stand-in for net.minecraft.registry.Registries (Minecraft): only what this project calls, plus glue.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    private static final Map<class_5321<?>, class_2378<?>> REGISTRIES = new HashMap<>();
    public static final class_2378<class_2248> field_41175 = byKey(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = byKey(class_7924.field_41197);

    private class_7923() {}

    /** Glue: the game's registry for a registry key, made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> class_2378<T> byKey(class_5321<? extends class_2378<T>> key) {
        return (class_2378<T>) REGISTRIES.computeIfAbsent(key, k -> new class_2378<>(key));
    }
}
