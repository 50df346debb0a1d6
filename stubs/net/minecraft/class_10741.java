// Stand-in for net.minecraft.world.PersistentStateType (SavedDataType, 1.21.5+; no yarn name to hand): only what this project calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public final class class_10741<T extends class_18> {
    private final String id;
    private final Supplier<T> constructor;
    private final Codec<T> codec;

    /**
     * The data-fix type is dropped here; the game keeps it for upgrading old saves.
     */
    public class_10741(String id, Supplier<T> constructor, Codec<T> codec, class_4284 dataFixType) {
        this.id = id;
        this.constructor = constructor;
        this.codec = codec;
    }

    public String id() { return id; }
    public Supplier<T> constructor() { return constructor; }
    public Codec<T> codec() { return codec; }
}
