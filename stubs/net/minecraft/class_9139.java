// Stand-in for net.minecraft.network.codec.PacketCodec (Minecraft): only what this project calls.
package net.minecraft;

public interface class_9139<B, V> extends class_9141<B, V> {
    void encode(B buf, V value);
}
