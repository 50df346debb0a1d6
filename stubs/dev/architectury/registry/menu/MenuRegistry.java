// Stand-in for Architectury dev.architectury.registry.menu.MenuRegistry: only what this project calls.
// getScreenFactory is glue for the client stand-in, which opens the screen for a menu type.
package dev.architectury.registry.menu;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3917;
import net.minecraft.class_437;

public final class MenuRegistry {
    private static final Map<class_3917<?>, ScreenFactory<?, ?>> SCREENS = new HashMap<>();

    private MenuRegistry() {}

    public interface ScreenFactory<H extends class_1703, S extends class_437> {
        S create(H menu, class_1661 inventory, class_2561 title);
    }

    public static <H extends class_1703, S extends class_437> void registerScreenFactory(class_3917<? extends H> type, ScreenFactory<H, S> factory) {
        // A second factory for the same menu type silently replaces the first here, unlike the
        // game's screen registry, which throws on a duplicate registration.
        SCREENS.put(type, factory);
    }

    /** The factory registered for this menu type, or null if none. */
    @SuppressWarnings("unchecked")
    public static ScreenFactory<class_1703, class_437> getScreenFactory(class_3917<?> type) {
        return (ScreenFactory<class_1703, class_437>) SCREENS.get(type);
    }
}
