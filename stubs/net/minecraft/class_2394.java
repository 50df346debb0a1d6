// Stand-in for net.minecraft.particle.ParticleEffect (Minecraft): only what this project calls.
package net.minecraft;

public interface class_2394 {
}
