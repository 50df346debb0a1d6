// Stand-in for net.minecraft.nbt.NbtCompound (Minecraft): only what this project calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public final class class_2487 implements class_2520 {
    final Map<String, class_2520> entries = new LinkedHashMap<>();

    /**
     * Stores a null value as given, unlike vanilla NbtCompound, which throws on a null tag.
     */
    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }

    public void method_10569(String key, int value) { entries.put(key, new NbtValue(value)); }

    public void method_10548(String key, float value) { entries.put(key, new NbtValue(value)); }

    public void method_10556(String key, boolean value) { entries.put(key, new NbtValue((byte) (value ? 1 : 0))); }

    public void method_10582(String key, String value) { entries.put(key, new NbtValue(value)); }

    public void method_10539(String key, int[] value) { entries.put(key, new NbtValue(value.clone())); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    /** The tag under key, or null. */
    public class_2520 method_10580(String key) { return entries.get(key); }

    public Optional<Integer> method_10550(String key) { return number(key).map(Number::intValue); }

    public Optional<Float> method_10583(String key) { return number(key).map(Number::floatValue); }

    public Optional<Boolean> method_10577(String key) { return number(key).map(n -> n.byteValue() != 0); }

    public Optional<String> method_10558(String key) {
        return entries.get(key) instanceof NbtValue v && v.value instanceof String s ? Optional.of(s) : Optional.empty();
    }

    public Optional<int[]> method_10561(String key) {
        return entries.get(key) instanceof NbtValue v && v.value instanceof int[] a ? Optional.of(a.clone()) : Optional.empty();
    }

    public Optional<class_2487> method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }

    public Optional<class_2499> method_10554(String key) {
        return entries.get(key) instanceof class_2499 l ? Optional.of(l) : Optional.empty();
    }

    /** A deep copy. */
    public class_2487 method_10553() { return (class_2487) copy(this); }

    private Optional<Number> number(String key) {
        return entries.get(key) instanceof NbtValue v && v.value instanceof Number n ? Optional.of(n) : Optional.empty();
    }

    static class_2520 copy(class_2520 tag) {
        if (tag instanceof class_2487 c) {
            class_2487 out = new class_2487();
            c.entries.forEach((k, v) -> out.entries.put(k, copy(v)));
            return out;
        }
        if (tag instanceof class_2499 l) {
            class_2499 out = new class_2499();
            for (class_2520 e : l) out.add(copy(e));
            return out;
        }
        return tag instanceof NbtValue v && v.value instanceof int[] a ? new NbtValue(a.clone()) : tag;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    @Override
    public String toString() {
        // Gives plain key:value text; vanilla's SNBT form quotes strings and marks numbers with
        // type suffixes such as 1b or 2.0f.
        return entries.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
