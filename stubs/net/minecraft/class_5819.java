// Stand-in for net.minecraft.util.math.random.Random (Minecraft): only what this project calls.
package net.minecraft;

public final class class_5819 {
    private final java.util.Random random;

    private class_5819(long seed) { random = new java.util.Random(seed); }

    public static class_5819 method_43049(long seed) { return new class_5819(seed); }

    public void method_43052(long seed) { random.setSeed(seed); }

    public float method_43057() { return random.nextFloat(); }
}
