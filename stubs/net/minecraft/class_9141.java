// Stand-in for net.minecraft.network.codec.PacketDecoder (Minecraft): only what this project calls.
package net.minecraft;

@FunctionalInterface
public interface class_9141<B, T> {
    T decode(B buf);
}
