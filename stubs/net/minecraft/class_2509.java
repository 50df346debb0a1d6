// Stand-in for net.minecraft.nbt.NbtOps (Minecraft): only what this project calls.
// NBT as a DynamicOps: numbers keep their boxed type (booleans are bytes), maps are compounds.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Arrays;
import java.util.stream.Stream;

public final class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {}

    /** The tag converted into another format. */
    public <U> U method_29146(DynamicOps<U> outOps, class_2520 input) { return convertTo(outOps, input); }

    @Override
    public class_2520 empty() { return NbtValue.END; }

    @Override
    @SuppressWarnings("unchecked")
    public <U> U convertTo(DynamicOps<U> out, class_2520 input) {
        if (out == this) return (U) input;
        if (input instanceof class_2487 c)
            return out.createMap(c.entries.entrySet().stream().map(e -> Pair.of(out.createString(e.getKey()), convertTo(out, e.getValue()))));
        if (input instanceof class_2499 l) return out.createList(l.stream().map(e -> convertTo(out, e)));
        Object v = ((NbtValue) input).value;
        if (v == null) return out.empty();
        if (v instanceof Byte b) return out.createByte(b);
        if (v instanceof Short s) return out.createShort(s);
        if (v instanceof Integer i) return out.createInt(i);
        if (v instanceof Long x) return out.createLong(x);
        if (v instanceof Float f) return out.createFloat(f);
        if (v instanceof Double d) return out.createDouble(d);
        if (v instanceof String s) return out.createString(s);
        return out.createList(Arrays.stream((int[]) v).mapToObj(out::createInt));
    }

    @Override
    public DataResult<Number> getNumberValue(class_2520 input) {
        return input instanceof NbtValue v && v.value instanceof Number n ? DataResult.success(n)
            : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public class_2520 createNumeric(Number i) {
        // Vanilla NbtOps turns every Number into a double tag; this stub keeps bytes, shorts,
        // ints, longs, floats and doubles as they are.
        return new NbtValue(i instanceof Byte || i instanceof Short || i instanceof Integer || i instanceof Long
            || i instanceof Float || i instanceof Double ? i : (Object) i.doubleValue());
    }

    @Override
    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof NbtValue v && v.value instanceof String s ? DataResult.success(s)
            : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public class_2520 createString(String value) { return new NbtValue(value); }

    @Override
    public DataResult<class_2520> mergeToList(class_2520 list, class_2520 value) {
        // An int array tag is refused here, although getStream reads one as a list; vanilla NbtOps
        // can append to array tags.
        if (list != NbtValue.END && !(list instanceof class_2499)) return DataResult.error(() -> "Not a list: " + list);
        class_2499 out = list instanceof class_2499 l ? (class_2499) class_2487.copy(l) : new class_2499();
        out.add(value);
        return DataResult.success(out);
    }

    @Override
    public DataResult<class_2520> mergeToMap(class_2520 map, class_2520 key, class_2520 value) {
        if (map != NbtValue.END && !(map instanceof class_2487)) return DataResult.error(() -> "Not a map: " + map);
        return getStringValue(key).map(k -> {
            class_2487 out = map instanceof class_2487 c ? c.method_10553() : new class_2487();
            out.method_10566(k, value);
            return out;
        });
    }

    @Override
    public DataResult<Stream<Pair<class_2520, class_2520>>> getMapValues(class_2520 input) {
        if (!(input instanceof class_2487 c)) return DataResult.error(() -> "Not a map: " + input);
        return DataResult.success(c.entries.entrySet().stream().map(e -> Pair.of(createString(e.getKey()), e.getValue())));
    }

    @Override
    public class_2520 createMap(Stream<Pair<class_2520, class_2520>> map) {
        class_2487 out = new class_2487();
        map.forEach(p -> out.method_10566(getStringValue(p.getFirst()).getOrThrow(), p.getSecond()));
        return out;
    }

    @Override
    public DataResult<Stream<class_2520>> getStream(class_2520 input) {
        if (input instanceof class_2499 l) return DataResult.success(l.stream());
        if (input instanceof NbtValue v && v.value instanceof int[] a) return DataResult.success(Arrays.stream(a).mapToObj(this::createInt));
        return DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public class_2520 createList(Stream<class_2520> input) {
        // Always gives a list tag; vanilla NbtOps packs a list made only of bytes, ints or longs
        // into the matching array tag.
        class_2499 out = new class_2499();
        input.forEach(out::add);
        return out;
    }

    @Override
    public String toString() { return "NBT"; }
}
