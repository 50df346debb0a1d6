// Stand-in for Architectury dev.architectury.event.events.client.ClientTickEvent: only what this project calls.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_638;

public interface ClientTickEvent<T> {
    Event<ClientLevel> CLIENT_LEVEL_POST = EventFactory.createLoop();

    void tick(T instance);

    interface ClientLevel extends ClientTickEvent<class_638> {}
}
