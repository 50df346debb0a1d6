// Stand-in for DataFixerUpper com.mojang.serialization.codecs.PrimitiveCodec: only what this project calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Objects;

public interface PrimitiveCodec<A> extends Codec<A> {
    <T> DataResult<A> read(DynamicOps<T> ops, T input);

    <T> T write(DynamicOps<T> ops, A value);

    @Override
    default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return read(ops, input).map(a -> Pair.of(a, ops.empty()));
    }

    @Override
    default <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
        // DataFixerUpper passes this merge to ops.mergeToPrimitive, which an ops may override, but
        // this stub never asks the ops.
        if (!Objects.equals(prefix, ops.empty())) return DataResult.error(() -> "Cannot merge a primitive into " + prefix);
        return DataResult.success(write(ops, input));
    }
}
