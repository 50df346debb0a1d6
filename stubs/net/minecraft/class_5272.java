// Stand-in for ModelPredicateProviderRegistry (class_5272, its 1.21.3 name): the item-model property
// registry, keeping each item's properties by id for the item models to read.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272 {
    static final Map<class_1792, Map<class_2960, class_6395>> PROVIDERS = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        PROVIDERS.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    /** Glue: the property an item model reads, or null. */
    public static class_6395 get(class_1792 item, class_2960 id) {
        return PROVIDERS.getOrDefault(item, Map.of()).get(id);
    }
}
