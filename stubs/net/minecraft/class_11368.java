// Stand-in for net.minecraft.storage.ReadView (ValueInput, 1.21.6+), backed by an NBT compound: only what this project calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public class class_11368 {
    private final class_2487 tag;

    public class_11368(class_2487 tag) { this.tag = tag; }

    public int method_71424(String key, int fallback) { return tag.method_10550(key).orElse(fallback); }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        class_2520 value = tag.method_10580(key);
        if (value == null) return Optional.empty();
        // A decode error gives empty silently here; the game also reports it.
        return codec.parse(class_2509.field_11560, value).result();
    }
}
