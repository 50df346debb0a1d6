// Stand-in for net.minecraft.world.block.WireOrientation: only what this project calls.
package net.minecraft;

public final class class_9904 {
}
