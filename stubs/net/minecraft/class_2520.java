// Stand-in for net.minecraft.nbt.NbtElement (Minecraft): only what this project calls.
package net.minecraft;

public interface class_2520 {
}

/** A primitive tag: Byte, Short, Integer, Long, Float, Double, String or int[]; END has no value. */
final class NbtValue implements class_2520 {
    static final NbtValue END = new NbtValue(null);
    final Object value;

    NbtValue(Object value) { this.value = value; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NbtValue v)) return false;
        return value instanceof int[] a ? v.value instanceof int[] b && java.util.Arrays.equals(a, b) : java.util.Objects.equals(value, v.value);
    }

    @Override
    public int hashCode() { return value instanceof int[] a ? java.util.Arrays.hashCode(a) : java.util.Objects.hashCode(value); }

    @Override
    public String toString() {
        if (value == null) return "END";
        // Strings are always double-quoted here, with backslash escapes; Minecraft's SNBT writer
        // can switch to single quotes when the text holds double quotes.
        if (value instanceof String s) return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        if (value instanceof int[] a) return "[I;" + java.util.Arrays.toString(a).replaceAll("[\\[\\] ]", "") + "]";
        String suffix = value instanceof Byte ? "b" : value instanceof Short ? "s" : value instanceof Long ? "L"
            : value instanceof Float ? "f" : value instanceof Double ? "d" : "";
        return value + suffix;
    }
}
