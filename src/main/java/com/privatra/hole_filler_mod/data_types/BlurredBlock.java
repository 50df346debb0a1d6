/*
 * Scores candidate blocks for one position during a blur pass. GetNewSurroundingsPopularity
 * gathers weighted counts from a cube around pos into tempScores. Real blocks are read from the
 * world, and replaceable neighbours add the blockScores of their BlurredBlock in the shared map.
 * UpdateScores then scales these into blockScores so the top score is 1, and Best picks the
 * highest. Holding results in tempScores until UpdateScores lets blocks in the same pass still
 * read their neighbours' previous blockScores.
 */
package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.util.HoleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;

//what a horrible name, but its a blurred block - its a block that has been touched in some way by a blur operation

public class BlurredBlock {
    public class_2382 pos;
    public HashMap<class_2248, Float> blockScores = new HashMap<>();
    public HashMap<class_2248, Float> tempScores = new HashMap<>();

    public BlurredBlock(class_2382 _pos) {
        pos = _pos;
    }

    public class_2248 Best() {
        return blockScores.entrySet().stream()
                .max(Map.Entry.comparingByValue())
                .map(Map.Entry::getKey)
                .orElse(null);
    }

    public void GetNewSurroundingsPopularity(class_1937 world, int kernelSize, HashMap<class_2382, BlurredBlock> map) {
        HashMap<class_2248, Float> scores = new HashMap<>();

        int halfKernel = kernelSize / 2;
        // For kernelSize 5, halfKernel is 2, the cube side is 5, kernelVolume is 125 and
        // sameLayerWeight is 1137.5; an even kernelSize of 4 gives the same side of 5.
        float sameLayerWeight = (float)(Math.pow(((halfKernel*2) + 1), 3.0)) * 9.1f;
        float kernelVolume = (float)Math.pow(((halfKernel*2) + 1), 3.0);

        List<class_2382> neighborOffsets = GenerateNeighborOffsets(halfKernel);

        for (class_2382 offset : neighborOffsets) {
            class_2382 target = pos.method_35853(offset);
            class_2338 bPos = new class_2338(target);

            // Only offsets with a zero y component get the large weight, 25 of 125 for side 5
            // including the block's own position, so same-layer neighbours dominate.
            float multiplier = offset.method_10264() == 0 ? sameLayerWeight : 1.0f;

            if (HoleUtil.IsValidSelectableBlock(world, bPos)) {
                class_2248 block = world.method_8320(bPos).method_26204();
                scores.merge(block, multiplier, Float::sum);
            } else if (HoleUtil.IsReplaceableBlock(world, bPos)) {
                BlurredBlock neighbor = map.get(target);
                if (neighbor != null) {
                    neighbor.blockScores.forEach((neighborBlock, value) ->
                            scores.merge(neighborBlock, value * multiplier, Float::sum)
                    );
                }
            }
        }

        // Both terms equal side cubed, so side 5 divides by 250, the same divisor for every block.
        float divisor = kernelVolume + neighborOffsets.size();
        scores.replaceAll((k, v) -> v / divisor);
        tempScores = scores;
    }

    public void UpdateScores() {
        // Blocks missing from tempScores keep their old blockScores value, because entries are
        // only put here and never removed.
        float maxValue = tempScores.values().stream().max(Float::compare).orElse(1f);
        tempScores.forEach((key, value) -> blockScores.put(key, value / maxValue));
    }

    private List<class_2382> GenerateNeighborOffsets(int halfKernel) {
        List<class_2382> offsets = new ArrayList<>();
        for (int i = -halfKernel; i <= halfKernel; i++) {
            for (int j = -halfKernel; j <= halfKernel; j++) {
                for (int k = -halfKernel; k <= halfKernel; k++) {
                    offsets.add(new class_2382(i, j, k));
                }
            }
        }
        return offsets;
    }
}
