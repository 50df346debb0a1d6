/*
 * Sorts block positions by closeness to one fixed point given at construction.
 */
package com.privatra.hole_filler_mod.util.function;

import java.util.Comparator;

import net.minecraft.class_2382;
import net.minecraft.class_243;

/**
 * Orders positions nearest first, measured from each block's centre to the given point. Equal
 * distances compare as equal, so a stable sort keeps their earlier order.
 */
public class SortByDistance implements Comparator<class_2382> {
    class_243 source;

    public SortByDistance(class_243 source) {
        this.source = source;
    }

    /**
     * Squared distance orders the same as distance and needs no square root. The + 0.5 moves each
     * integer corner to its block centre, so with the source at (0.5, 0.5, 0.5) block (0,0,0)
     * scores 0 and (1,0,0) scores 1.
     */
    double DistanceSq(class_2382 pos) {
        double dx = pos.method_10263() + 0.5 - source.field_1352;
        double dy = pos.method_10264() + 0.5 - source.field_1351;
        double dz = pos.method_10260() + 0.5 - source.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public int compare(class_2382 a, class_2382 b) {
        return Double.compare(DistanceSq(a), DistanceSq(b));
    }
}
