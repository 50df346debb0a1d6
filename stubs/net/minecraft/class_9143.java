// Stand-in for net.minecraft.network.codec.ValueFirstEncoder (Minecraft): only what this project calls.
package net.minecraft;

@FunctionalInterface
public interface class_9143<B, T> {
    void encode(T value, B buf);
}
