// Stand-in for net.minecraft.util.Uuids (Minecraft): only what this project calls.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.UUID;

public final class class_4844 {
    /** A UUID as its dashed string. */
    public static final Codec<UUID> field_41525 = new Codec<>() {
        public <T> DataResult<T> encode(UUID input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createString(input.toString()));
        }

        public <T> DataResult<Pair<UUID, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(s -> {
                try {
                    return DataResult.success(Pair.of(UUID.fromString(s), input));
                } catch (IllegalArgumentException e) {
                    return DataResult.error(() -> "Invalid UUID " + s + ": " + e.getMessage());
                }
            });
        }
    };

    private class_4844() {}
}
