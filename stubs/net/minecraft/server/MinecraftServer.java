// Stand-in for net.minecraft.server.MinecraftServer: only what this project calls, plus the host's
// glue (an integrated server with the overworld and the nether).
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer() {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180));
    }

    public class_3324 method_3760() { return playerManager; }

    /** Glue: the overworld. */
    public class_3218 overworld() { return worlds.get(class_1937.field_25179); }

    /** Glue: the world of this dimension key. */
    public class_3218 getWorld(class_5321<class_1937> key) { return worlds.get(key); }

    /** Glue: starts the server (fires LifecycleEvent.SERVER_STARTED). */
    public void start() {
        LifecycleEvent.SERVER_STARTED.invoker().stateChanged(this);
    }

    /** Glue: a player joins the overworld. This server's single-player client, if it has no player yet, connects as this
     *  one first (class_310.joinAs), so what PlayerEvent.PLAYER_JOIN sends reaches it, as in the game. */
    public class_3222 join(UUID uuid, String name) {
        class_3218 world = overworld();
        class_3222 player = new class_3222(world, uuid, name);
        playerManager.method_14571().add(player);
        world.method_8649(player);
        class_310 client = class_310.method_1551();
        if (client != null && client.server == this && client.field_1724 == null) client.joinAs(player);
        PlayerEvent.PLAYER_JOIN.invoker().join(player);
        return player;
    }

    /** Glue: one server tick of every world. */
    public void tick() {
        // Only the worlds tick here, overworld before nether; the game's server tick also handles
        // players, connections and autosave.
        for (class_3218 world : worlds.values()) world.tick();
    }
}
