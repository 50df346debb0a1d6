// Stand-in for net.minecraft.particle.ParticleTypes (Minecraft): only what this project calls.
// The mappings name neither field; their ids here are the stand-in's own.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_28479 = of("curing_particle_a");
    public static final class_2394 field_29644 = of("curing_particle_b");

    private class_2398() {}

    private static class_2394 of(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return new class_2394() {
            @Override
            public String toString() { return id.toString(); }
        };
    }
}
