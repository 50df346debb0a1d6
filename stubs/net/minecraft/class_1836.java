// Stand-in for net.minecraft.item.tooltip.TooltipType: only what this project calls.
package net.minecraft;

public interface class_1836 {
    class_1837 field_41070 = new class_1837(false, false);

    boolean method_8035();

    /** The game's TooltipType.Default. */
    record class_1837(boolean advanced, boolean creative) implements class_1836 {
        @Override public boolean method_8035() { return advanced; }
    }
}
