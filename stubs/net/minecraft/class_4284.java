// Stand-in for net.minecraft.datafixer.DataFixTypes: only what this project calls.
package net.minecraft;

public enum class_4284 {
    field_19212,
    field_19216
}
