// Stand-in for net.minecraft.registry.entry.RegistryEntry (Minecraft): only what this project calls.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** Reference: an entry of a registry with its key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() { return value; }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
