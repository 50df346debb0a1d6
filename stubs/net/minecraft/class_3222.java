// Stand-in for net.minecraft.server.network.ServerPlayerEntity: only what this project calls.
package net.minecraft;

import dev.architectury.registry.menu.MenuRegistry;
import java.util.OptionalInt;
import java.util.UUID;

public class class_3222 extends class_1657 {
    private int screenHandlerSyncId;

    public class_3222(class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    public class_3218 method_51469() { return (class_3218) method_73183(); }

    /** openHandledScreen: the server menu from the provider; in single player the client player of this
     *  player gets the client menu from the menu type's factory and the screen registered for that type. */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != null) method_7346();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 menu = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (menu == null) return OptionalInt.empty();
        field_7512 = menu;
        class_310 client = class_310.method_1551();
        class_1657 clientPlayer = client == null ? null : client.field_1724;
        if (clientPlayer != null && clientPlayer != this && clientPlayer.method_5667().equals(method_5667())) {
            class_3917<?> type = menu.method_17358();
            MenuRegistry.ScreenFactory<class_1703, class_437> screens = MenuRegistry.getScreenFactory(type);
            // This stub throws; Minecraft's client only logs a warning when a menu type has no
            // screen.
            if (screens == null) throw new IllegalStateException("No screen registered for menu type " + type);
            class_1703 clientMenu = type.create(screenHandlerSyncId, clientPlayer.method_31548());
            clientPlayer.field_7512 = clientMenu;
            client.method_1507(screens.create(clientMenu, clientPlayer.method_31548(), factory.method_5476()));
        }
        return OptionalInt.of(screenHandlerSyncId);
    }
}
