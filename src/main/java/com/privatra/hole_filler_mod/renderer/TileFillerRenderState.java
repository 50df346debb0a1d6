/*
 * Holds a filler block entity's data for rendering: fluid flags, source position, the hole's
 * surface blocks with their per-position curing states, a progress overlay block state and the
 * block to show at the source. applyFrom fills these fields and swallows every exception, so a
 * failure leaves the fields set before it in place. getProgress looks up curing progress per
 * position. copy makes a shallow copy that shares the same list and map.
 */
package com.privatra.hole_filler_mod.renderer;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.block.BlockProgress;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.data_types.ActiveHole;
import com.privatra.hole_filler_mod.data_types.CuringState;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.tiles.TileFillerBase;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_11954;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2680;

public class TileFillerRenderState extends class_11954 {
    public FillerType fillerType;

    public boolean isWater;
    public boolean isLava;

    public class_243 source;
    public List<class_2382> filledPositions;
    public HashMap<class_2382, CuringState> curingStates;

    public class_2680 overlayState;
    public class_2680 blockToPlaceState;

    public TileFillerRenderState() {}

    public TileFillerRenderState(TileFillerBase te) {
        applyFrom(te);
    }

    public void applyFrom(TileFillerBase te) {
        // A null entity leaves every field as it was.
        if (te == null) return;

        try {
            this.fillerType = te.GetFillerType();
            this.isWater = fillerType == FillerType.Water;
            this.isLava = fillerType == FillerType.Lava;

            this.source = H.PosToVec(te.method_11016());
            ActiveHole hole = te.GetHole();

            // Without a hole, the list and map are empty, so getProgress returns 1 for every
            // position.
            this.filledPositions = (hole != null) ? hole.GetClientSurfaceBlocks() : List.of();
            this.curingStates = (hole != null) ? hole.GetCuringStates() : new HashMap<>();

            // Defaults to the progress block's default state; the progress value is set only when
            // the client config enables the overlay.
            this.overlayState = ModBlocks.block_progress.get().method_9564();
            try {
                // If the client config is null, requireNonNull throws, the exception is caught,
                // and the overlay keeps its default state.
                if (Objects.requireNonNull(HfmConfig.GetClientData()).show_progress_overlay.value) {
                    // The stage is the fraction times STAGE_COUNT, truncated and capped at
                    // MAX_PROGRESS; with STAGE_COUNT 10, 0.55 gives stage 5. Without a hole the
                    // fraction is 1, so the stage is STAGE_COUNT capped.
                    float p = (hole != null) ? hole.sourceProgress : 1;
                    int pSegment = (int)(p * BlockProgress.STAGE_COUNT);
                    pSegment = Math.min(pSegment, BlockProgress.MAX_PROGRESS);

                    this.overlayState = this.overlayState.method_11657(BlockProgress.Progress, pSegment);
                }
            } catch (Exception ignored) { }

            try {
                class_2338 sourcePos = te.method_11016();
                // A fallback value: the source position's curing block replaces it first, and
                // otherwise the expected state's block does.
                this.blockToPlaceState = te.GetBlockToPlace(sourcePos);

                if (hole != null) {
                    CuringState sourceState = (this.curingStates != null) ? this.curingStates.get(sourcePos) : null;
                    if (sourceState != null && sourceState.block != null) {
                        this.blockToPlaceState = sourceState.block.method_9564();
                    } else {
                        class_2680 expectedSource = hole.GetExpected(sourcePos);
                        if (expectedSource != null) {
                            class_2248 expectedBlock = expectedSource.method_26204();
                            if (expectedBlock != null) {
                                this.blockToPlaceState = expectedBlock.method_9564();
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
                // Any failure while choosing the block leaves it null rather than only
                // half-decided.
                this.blockToPlaceState = null;
            }
        } catch (Throwable ignored) { }
    }

    public float getProgress(class_2382 pos){
        // A missing map, or a position with no curing entry, counts as fully cured (1.0).
        if (this.curingStates == null) {
            return 1.0f;
        }

        CuringState s = this.curingStates.get(pos);
        if (s == null) {
            return 1.0f;
        }

        return s.progress;
    }

    /**
     * The list, map and states are shared with the original, not duplicated.
     */
    public class_11954 copy() {
        TileFillerRenderState out = new TileFillerRenderState();
        out.fillerType = this.fillerType;
        out.isWater = this.isWater;
        out.isLava = this.isLava;
        out.source = this.source;
        out.filledPositions = this.filledPositions;
        out.curingStates = this.curingStates;
        out.overlayState = this.overlayState;
        out.blockToPlaceState = this.blockToPlaceState;
        return out;
    }

}
