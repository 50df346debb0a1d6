/*
 * Holds the key for the model property that ClientHFM registers on the throwable pack.
 */
package com.privatra.hole_filler_mod.client;

import com.privatra.hole_filler_mod.H;

import net.minecraft.class_2960;

public class ConditionalModelProperties {
    public static final class_2960 SELECTED = H.ResLoc("selected");
}
