// Stand-in for net.minecraft.entity.SpawnGroup: only what this project calls.
package net.minecraft;

public enum class_1311 {
    field_17715
}
