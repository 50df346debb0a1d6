// Stand-in for net.minecraft.world.LightType (Minecraft): only what this project calls.
package net.minecraft;

/**
 * Has no SKY constant, unlike Minecraft's LightType, which has both SKY and BLOCK.
 */
public enum class_1944 {
    /** BLOCK */
    field_9282
}
