// Stand-in for DataFixerUpper com.mojang.serialization.MapCodec: only what this project calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

/** One or more named entries of a map. */
public abstract class MapCodec<A> {
    /** Reads this codec's entries out of a map's entries (keyed by their string keys). */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> entries);

    /** Adds this codec's entries to the map through mergeToMap. */
    public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map);

    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** A map to merge entries into: the prefix, or a new empty map when the prefix is empty. */
    static <T> T mapPrefix(DynamicOps<T> ops, T prefix) {
        return Objects.equals(prefix, ops.empty()) ? ops.createMap(Stream.empty()) : prefix;
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return self.encode(input, ops, mapPrefix(ops, prefix));
            }

            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(s -> {
                    DataResult<Map<String, T>> entries = DataResult.success(new LinkedHashMap<>());
                    for (Pair<T, T> p : (Iterable<Pair<T, T>>) s::iterator) {
                        // Every key must read as a string or the whole decode fails here, unlike
                        // DataFixerUpper's MapCodec, which reads entries through MapLike with keys
                        // of any kind.
                        DataResult<String> key = ops.getStringValue(p.getFirst());
                        entries = entries.flatMap(m -> key.map(k -> { m.put(k, p.getSecond()); return m; }));
                    }
                    return entries.flatMap(m -> self.decode(ops, m));
                }).map(a -> Pair.of(a, input));
            }
        };
    }
}
