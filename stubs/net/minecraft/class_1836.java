// Stand-in for net.minecraft.item.tooltip.TooltipType: only what this project calls.
package net.minecraft;

public interface class_1836 {
    class_1837 field_41070 = new class_1837();

    /** The game's TooltipType.Default. */
    record class_1837() implements class_1836 { }
}
