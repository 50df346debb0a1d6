// Stand-in for Architectury dev.architectury.registry.registries.DeferredRegister: only what this project calls.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T> {
    private final String modId;
    private final class_5321<? extends class_2378<T>> key;
    private final List<Entry<? extends T>> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, class_5321<? extends class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<? extends class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        return register(class_2960.method_60655(modId, id), supplier);
    }

    public <R extends T> RegistrySupplier<R> register(class_2960 id, Supplier<? extends R> supplier) {
        Entry<R> entry = new Entry<>(id, supplier);
        entries.add(entry);
        if (registered) entry.add();
        return entry;
    }

    /** Puts every entry, in order, into the game's registry for this key; later entries go in at once. */
    public void register() {
        if (registered) throw new IllegalStateException("DeferredRegister for " + key + " registered twice");
        registered = true;
        for (Entry<? extends T> entry : entries) entry.add();
    }

    private final class Entry<R extends T> implements RegistrySupplier<R> {
        private final class_2960 id;
        private final Supplier<? extends R> supplier;
        private R value;

        Entry(class_2960 id, Supplier<? extends R> supplier) {
            this.id = id;
            this.supplier = supplier;
        }

        void add() {
            // Makes and adds the value at once, whereas Architectury on NeoForge waits for the
            // loader's registry event.
            R created = supplier.get();
            class_7923.<T>byKey(key).add(id, created);
            value = created;
        }

        public class_2960 getId() { return id; }

        public R get() {
            // Architectury's entry throws NullPointerException here, so code that catches that
            // type will not match this stub.
            if (value == null) throw new IllegalStateException("Registry entry " + id + " is not registered yet");
            return value;
        }

        @Override
        public String toString() { return "RegistrySupplier[" + id + "]"; }
    }
}
