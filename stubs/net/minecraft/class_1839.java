// Stand-in for net.minecraft.item.consume.UseAction: only what this project calls.
package net.minecraft;

public enum class_1839 {
    /** NONE */
    field_8952,
    /** BOW */
    field_8953
}
