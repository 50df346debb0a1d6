// Stand-in for net.minecraft.fluid.FluidState: only what this project calls.
package net.minecraft;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610(null, 0.0f);

    private final class_3611 fluid;
    private final float blastResistance;

    class_3610(class_3611 fluid, float blastResistance) {
        this.fluid = fluid;
        this.blastResistance = blastResistance;
    }

    public boolean method_15769() { return fluid == null; }

    public float method_15760() { return blastResistance; }

    @Override
    public String toString() { return fluid == null ? "empty" : fluid.toString(); }
}
