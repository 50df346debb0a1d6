// Stand-in for net.minecraft.util.Hand (Minecraft): only what this project calls.
package net.minecraft;

public enum class_1268 {
    /** MAIN_HAND */
    field_5808,
    /** OFF_HAND */
    field_5810
}
