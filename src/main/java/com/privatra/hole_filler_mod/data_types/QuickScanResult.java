/*
 * Bundles the surface positions found by a scan with the total number of positions scanned.
 */
package com.privatra.hole_filler_mod.data_types;

import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2382;

public class QuickScanResult {
    public List<class_2382> surfaceBlocks;
    public int totalCount;

    public QuickScanResult(List<class_2382> allBlocks, Function<class_2382, Boolean> isSurface) {
        // Keeps only the positions the predicate accepts, in list order, while totalCount still
        // counts every input position.
        surfaceBlocks = allBlocks.stream().filter(c -> isSurface.apply(c)).toList();
        totalCount = allBlocks.size();
    }

    public QuickScanResult(List<class_2382> surfaceBlocks, int total)
    {
        this.surfaceBlocks = surfaceBlocks;
        this.totalCount = total;
    }
}
