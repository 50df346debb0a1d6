// Stand-in for net.minecraft.network.packet.CustomPayload (Minecraft): only what this project calls.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** A codec writing through the value's own writer and reading through the decoder. */
    static <B, T extends class_8710> class_9139<B, T> method_56484(class_9143<B, T> encoder, class_9141<B, T> decoder) {
        return new class_9139<>() {
            public T decode(B buf) { return decoder.decode(buf); }

            public void encode(B buf, T value) { encoder.encode(value, buf); }
        };
    }

    /** Id: the payload type's identifier. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {}
}
