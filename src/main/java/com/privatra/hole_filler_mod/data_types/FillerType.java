/*
 * The eight filler kinds. Tiles switch on these to choose the default block, the cost and the
 * expected blocks.
 */
package com.privatra.hole_filler_mod.data_types;

/**
 * Saves and packets store the ordinal, so new types go at the end and the order never changes.
 * It matches PlayerOptionData and ModItems.Throwables().
 */
public enum FillerType {
    Basic,
    Choice,
    Smart,
    Water,
    Lava,
    Light,
    Dark,
    Slice
}
