// Stand-in for net.minecraft.network.packet.Packet: only what this project calls.
package net.minecraft;

public interface class_2596<T> {
}
