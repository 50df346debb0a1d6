// Stand-in for net.minecraft.storage.WriteView (ValueOutput, 1.21.6+), backed by an NBT compound: only what this project calls.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_11372 {
    private final class_2487 tag;

    public class_11372(class_2487 tag) { this.tag = tag; }

    public void method_71465(String key, int value) { tag.method_10569(key, value); }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        if (value == null) return;
        // Throws on an encode failure here; the game reports it and writes nothing.
        tag.method_10566(key, codec.encodeStart(class_2509.field_11560, value).getOrThrow());
    }
}
