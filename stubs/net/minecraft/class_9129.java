// Stand-in for net.minecraft.network.RegistryByteBuf (Minecraft): only what this project calls, plus glue.
// A growable byte buffer: big-endian numbers, varints, UTF-8 strings with a varint length, NBT tags
// (a type byte, then the payload; compound entries are a 1 byte, the key and the tag, ending with a 0 byte, lists have a varint count).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

public class class_9129 {
    private byte[] data = new byte[64];
    private int readerIndex, writerIndex;

    /** Glue: an empty buffer. */
    public class_9129() {}

    public boolean isReadable() { return writerIndex > readerIndex; }

    private void put(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
    }

    private int next() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("Read past the end of the buffer (" + writerIndex + " bytes)");
        return data[readerIndex++] & 255;
    }

    public class_9129 method_52997(int value) {
        put(value);
        return this;
    }

    public short readUnsignedByte() { return (short) next(); }

    public class_9129 method_52964(boolean value) { return method_52997(value ? 1 : 0); }

    public boolean readBoolean() { return next() != 0; }

    public class_9129 method_53002(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) put(value >>> shift);
        return this;
    }

    public int readInt() { return next() << 24 | next() << 16 | next() << 8 | next(); }

    private void writeLong(long value) {
        method_53002((int) (value >>> 32));
        method_53002((int) value);
    }

    private long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }

    public class_9129 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            put(value & 0x7F | 0x80);
            value >>>= 7;
        }
        put(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int i = 0; i < 5; i++) {
            int b = next();
            value |= (b & 0x7F) << 7 * i;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    public class_9129 method_10814(String value) {
        // A string over 32767 chars throws IllegalArgumentException here, where the game's buffer
        // throws an EncoderException.
        if (value.length() > 32767) throw new IllegalArgumentException("String too big (" + value.length() + " > 32767)");
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        for (byte b : bytes) put(b);
        return this;
    }

    public String method_19772() {
        int length = method_10816();
        // Only the bytes left in the buffer are checked here; the game's buffer also rejects an
        // encoded length over three times 32767 and a decoded string over 32767 chars.
        if (length < 0 || length > writerIndex - readerIndex) throw new IllegalStateException("Bad string length " + length);
        String s = new String(data, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return s;
    }

    public void method_52955(class_243 vec) {
        writeLong(Double.doubleToLongBits(vec.field_1352));
        writeLong(Double.doubleToLongBits(vec.field_1351));
        writeLong(Double.doubleToLongBits(vec.field_1350));
    }

    public class_243 method_52996() {
        return new class_243(Double.longBitsToDouble(readLong()), Double.longBitsToDouble(readLong()), Double.longBitsToDouble(readLong()));
    }

    /** Writes a tag; null writes the empty tag. */
    public class_9129 method_10794(class_2520 nbt) {
        writeTag(nbt == null ? NbtValue.END : nbt);
        return this;
    }

    /** Reads a compound written by method_10794, or null for the empty tag. */
    public class_2487 method_10798() {
        // The game's reader limits the total size of a tag it reads; this stub reads a tag of any
        // size.
        class_2520 tag = readTag(next());
        if (tag == NbtValue.END) return null;
        if (tag instanceof class_2487 c) return c;
        throw new IllegalStateException("Not a compound tag: " + tag);
    }

    /**
     * This layout is not the game's NBT wire format, which writes each entry's type before its
     * key, and the key with an unsigned-short length. The game's lists have one element type and
     * an int count. Byte and long arrays, which the game has, cannot be written or read here.
     */
    private void writeTag(class_2520 tag) {
        if (tag instanceof class_2487 c) {
            put(10);
            for (Map.Entry<String, class_2520> e : c.entries.entrySet()) {
                put(1);
                method_10814(e.getKey());
                writeTag(e.getValue());
            }
            put(0);
        } else if (tag instanceof class_2499 l) {
            put(9);
            method_10804(l.size());
            for (class_2520 e : l) writeTag(e);
        } else {
            Object v = ((NbtValue) tag).value;
            if (v == null) put(0);
            else if (v instanceof Byte b) { put(1); put(b); }
            else if (v instanceof Short s) { put(2); put(s >> 8); put(s); }
            else if (v instanceof Integer i) { put(3); method_53002(i); }
            else if (v instanceof Long x) { put(4); writeLong(x); }
            else if (v instanceof Float f) { put(5); method_53002(Float.floatToIntBits(f)); }
            else if (v instanceof Double d) { put(6); writeLong(Double.doubleToLongBits(d)); }
            else if (v instanceof String s) { put(8); method_10814(s); }
            else {
                int[] a = (int[]) v;
                put(11);
                method_10804(a.length);
                for (int i : a) method_53002(i);
            }
        }
    }

    private class_2520 readTag(int type) {
        switch (type) {
            case 0: return NbtValue.END;
            case 1: return new NbtValue((byte) next());
            case 2: return new NbtValue((short) (next() << 8 | next()));
            case 3: return new NbtValue(readInt());
            case 4: return new NbtValue(readLong());
            case 5: return new NbtValue(Float.intBitsToFloat(readInt()));
            case 6: return new NbtValue(Double.longBitsToDouble(readLong()));
            case 8: return new NbtValue(method_19772());
            case 9: {
                class_2499 list = new class_2499();
                for (int n = method_10816(); n > 0; n--) list.add(readTag(next()));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                while (next() != 0) {
                    String key = method_19772();
                    compound.method_10566(key, readTag(next()));
                }
                return compound;
            }
            case 11: {
                int[] a = new int[method_10816()];
                for (int i = 0; i < a.length; i++) a[i] = readInt();
                return new NbtValue(a);
            }
            default: throw new IllegalStateException("Unknown tag type " + type);
        }
    }
}
