// Stand-in for Architectury dev.architectury.registry.client.rendering.BlockEntityRendererRegistry: only what this project calls.
// get is glue for the client stand-in, which builds renderers from the kept factories.
package dev.architectury.registry.client.rendering;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_11954;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?, ?>> FACTORIES = new HashMap<>();

    private BlockEntityRendererRegistry() {}

    public static <T extends class_2586, S extends class_11954> void register(class_2591<? extends T> type, class_5614<T, S> factory) {
        FACTORIES.put(type, factory);
    }

    /** The renderer factory registered for this block-entity type, or null if none. */
    public static class_5614<?, ?> get(class_2591<?> type) {
        return FACTORIES.get(type);
    }
}
