// Stand-in for net.minecraft.block.BlockRenderType: only what this project calls.
package net.minecraft;

public enum class_2464 {
    /** INVISIBLE */
    field_11455,
    /** MODEL */
    field_11458
}
