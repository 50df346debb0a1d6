// Stand-in for Architectury dev.architectury.event.Event: only what this project calls.
package dev.architectury.event;

public interface Event<T> {
    /** Calls every registered listener, in registration order. */
    T invoker();

    void register(T listener);
}
