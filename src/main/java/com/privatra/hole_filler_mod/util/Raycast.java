/*
 * Finds what a player is looking at up to a given range, as one call the rest of the code uses.
 */
package com.privatra.hole_filler_mod.util;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3965;

public class Raycast {
    /**
     * Casts along the player's look from the eyes, ignoring fluids. The game's block raycast
     * always gives a block hit result, with type MISS when nothing is within range.
     */
    public static class_3965 Send(class_1937 world, class_1657 player, int range) {
        return (class_3965) player.method_5745(range, 1.0F, false);
    }
}
