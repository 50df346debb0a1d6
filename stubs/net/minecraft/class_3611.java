// Stand-in for net.minecraft.fluid.Fluid: only what this project calls (water, lava and the empty fluid, by name).
package net.minecraft;

public class class_3611 {
    private final String name;

    class_3611(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
