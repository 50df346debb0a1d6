/*
 * Scales an integer vector component by component; (1, -2, 3) times 4 gives (4, -8, 12).
 */
package com.privatra.hole_filler_mod.util;

import net.minecraft.class_2382;

public class VecUtils {
    /**
     * Returns a new vector; the one passed in is left as it was.
     */
    public static class_2382 Multiply(class_2382 vec, int scale) {
        return new class_2382(vec.method_10263() * scale, vec.method_10264() * scale, vec.method_10260() * scale);
    }
}
