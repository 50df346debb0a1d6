// Stand-in for net.minecraft.block.enums.NoteBlockInstrument: only what this project calls.
package net.minecraft;

public enum class_2766 {
    /** HARP, the default */
    field_12648,
    /** BASS (logs, planks) */
    field_12651
}
