// Stand-in for net.minecraft.server.world.ServerWorld: only what this project calls.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager = new class_26();

    public class_3218(MinecraftServer server, class_5321<class_1937> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }

    public class_26 method_17983() { return persistentStateManager; }

    /** Glue: one server tick: entities, then block-entity tickers, as the game's order. */
    public void tick() {
        // Minecraft's world tick also runs time, weather and chunks.
        tickEntities();
        tickBlockEntities();
    }
}
