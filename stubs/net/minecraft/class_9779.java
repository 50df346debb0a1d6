// Stand-in for net.minecraft.client.render.RenderTickCounter: only what this project calls.
// tickDelta is a readable name (the host's frame progress).
package net.minecraft;

public class class_9779 {
    public final float tickDelta;
    public class_9779(float tickDelta) { this.tickDelta = tickDelta; }
}
