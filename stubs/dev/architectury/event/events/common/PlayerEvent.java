// Stand-in for Architectury dev.architectury.event.events.common.PlayerEvent: only what this project calls.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_3222;

public interface PlayerEvent {
    Event<PlayerJoin> PLAYER_JOIN = EventFactory.createLoop();

    interface PlayerJoin {
        void join(class_3222 player);
    }
}
