/*
 * Draws a filler tile entity and the blocks it is filling. method_74331 copies the tile's data
 * into a TileFillerRenderState, and method_3569 then reads only that state. It draws the tile's
 * own block with a progress overlay, every other filled position with its curing block, and a
 * progress stage per position. Scale and render type are set through RenderUtil before each draw,
 * so the order of those calls matters. Light fillers draw nothing, and water or lava fillers draw
 * that fluid state at every position.
 */
package com.privatra.hole_filler_mod.renderer;

import com.privatra.hole_filler_mod.block.BlockProgress;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.data_types.CuringState;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.tiles.TileFillerBase;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_827;

public class TileFillerRenderer implements class_827<TileFillerBase, class_11954>
{
    class_5614.class_5615 context;

    /**
     * Fluid states are built once per renderer and reused whenever the render state says water or
     * lava.
     */
    class_2680 waterState = class_2246.field_10295.method_9564();
    class_2680 lavaState = class_2246.field_10092.method_9564();

    public TileFillerRenderer(class_5614.class_5615 renderContext) {
        this.context = renderContext;
    }

    @Override
    public int method_33893() {
        return 90;
    }
    @Override
    public boolean method_3563() {
        return true;
    }
    @Override
    public class_11954 method_74335() {
        return new TileFillerRenderState();
    }

    /**
     * Water wins over lava, and both win over the curing map; otherwise the curing entry's block
     * default state is used. The result is null when the map is null, lacks the position, or the
     * entry has no block.
     */
    class_2680 GetStateToDraw(HashMap<class_2382, CuringState> stateMap, class_2382 vec, boolean water, boolean lava) {
        if (water) {
            return waterState;
        }
        else if (lava) {
            return lavaState;
        }

        if (stateMap != null && stateMap.containsKey(vec)) {
            class_2248 block = stateMap.get(vec).block;
            if (block != null)
            {
                return block.method_9564();
            }
        }

        return null;
    }

    @Override
    public void method_3569(class_11954 renderState, class_4587 poseStack, class_11659 nodeCollector,class_12075 cameraRenderState)
    {
        // Any other render state type is ignored, and Light fillers draw nothing at all.
        if (!(renderState instanceof TileFillerRenderState rs)) return;
        if (rs.fillerType == FillerType.Light) return;

        boolean isWater = rs.isWater;
        boolean isLava = rs.isLava;
        class_243 source = rs.source;
        List<class_2382> filledPositions = rs.filledPositions;
        HashMap<class_2382, CuringState> stateMap = rs.curingStates;
        class_2680 blockToPlace = rs.blockToPlaceState;

        // Without a position list nothing is drawn, not even the tile's own block.
        if(filledPositions == null) return;

        // The fallback chain is water, then lava, then the chosen block, then the field_10124
        // default state when no block was chosen.
        class_2680 thisState = isWater ? waterState :
                isLava ? lavaState : blockToPlace != null ? blockToPlace : class_2246.field_10124.method_9564();
        class_2248 fillBlock = thisState.method_26204();

        // render main
        RenderUtil.SetScale(1.001f);
        // Only the block's default state is drawn at the tile's own position, and both multi-block
        // passes below skip this position.
        RenderUtil.RenderBlock(RenderUtil.CameraPos(), fillBlock.method_9564(), rs.field_62673);

        // render main progress overlay
        if(HfmConfig.GetClientData().show_progress_overlay.value)
        {
            // A per-tile overlay state wins; otherwise the progress block's default state is used.
            class_2680 overlayState = rs.overlayState != null ? rs.overlayState :
                    ModBlocks.block_progress.get().method_9564();
            // The scale is larger than the 1.001 used for blocks, so the overlay sits just outside
            // the block it covers.
            RenderUtil.SetScale(1.01f);
            RenderUtil.SetRenderType(class_12249.method_75977());
            RenderUtil.RenderBlock(RenderUtil.CameraPos(), overlayState, rs.field_62673);
        }

        // render all blocks multibuffer
        RenderUtil.SetScale(1.001f);
        RenderUtil.RenderMultipleBlocks(RenderUtil.CameraPos(), filledPositions, v -> {
            if (v != null && !v.equals(rs.field_62673)) {
                return GetStateToDraw(stateMap, v, isWater, isLava);
            } else {
                return null;
            }
        });

        // get distance to tile
        float distance = 0;
        // If the lookup throws, for example because field_1724 is null, distance stays 0 and still
        // passes the 40 check below.
        try{
            distance = (float)class_310.method_1551().field_1724.method_73189().method_1022(source);
        }
        catch (Throwable t){}

        // render all progress overlay
        if(Objects.requireNonNull(HfmConfig.GetClientData()).show_progress_overlay.value && distance < 40f)
        {
            // Per-position progress is drawn only when the source is under 40 units away.
            RenderUtil.SetScale(1.01f);
            RenderUtil.SetRenderType(class_12249.method_75977());
            RenderUtil.RenderMultipleBlocks(RenderUtil.CameraPos(), filledPositions, pos -> {
                if (pos != null && !pos.equals(rs.field_62673)) {
                    float q = rs.getProgress(pos);
                    // Truncates, then clamps: with a STAGE_COUNT of 10, q = 0.55 gives 5, while q
                    // = 1.0 gives 10, which is cut to MAX_PROGRESS.
                    int qSegment = (int)(q * BlockProgress.STAGE_COUNT);
                    qSegment = Math.min(qSegment, BlockProgress.MAX_PROGRESS);
                    return ModBlocks.block_progress.get().method_9564().method_11657(BlockProgress.Progress,qSegment);
                } else {
                    return null;
                }
            });
        }
    }

    @Override
    public void method_74331(TileFillerBase blockEntity, class_11954 renderState,
                             float partialTick, class_243 cameraPosition,
                             class_11683.class_11792 breakProgress) {
        class_827.super.method_74331(blockEntity, renderState, partialTick, cameraPosition, breakProgress);
        // applyFrom runs after super so the tile data is not overwritten
        TileFillerRenderState trs = (TileFillerRenderState) renderState;
        trs.applyFrom(blockEntity);
    }

}
