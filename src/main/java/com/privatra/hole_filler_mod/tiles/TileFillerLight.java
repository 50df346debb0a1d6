/*
 * The Light filler's tile. It keeps every step of the base fill and changes only TakeBlock.
 * Instead of taking the expected block, it takes one torch per group of lights and returns the
 * light state from GetBlockToPlace. lightsPlaced carries the count from one tick to the next and
 * is saved, so a reload keeps the torch cycle in place.
 */
package com.privatra.hole_filler_mod.tiles;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModTiles;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.util.IH;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * The light filler's tile: it places light blocks where the hole is too dark, paying one torch
 * for every light_sources_per_torch lights.
 */
public class TileFillerLight extends TileFillerBase {
    /**
     * Counts across all ticks, the source cell included, because Finish also goes through
     * TakeBlock.
     */
    int lightsPlaced = 0;

    public TileFillerLight(class_2338 pos, class_2680 state) { super(ModTiles.TileFillerLight.get(), pos, state); }

    @Override
    FillerType DefaultType() { return FillerType.Light; }

    /**
     * The first light of each group takes the torch: with 6 lights per torch, lights 1 and 7 take
     * one. Creative throws take none. No torch left ends the fill.
     */
    @Override
    class_2680 TakeBlock(class_2338 pos, List<class_1263> containers) {
        // The value is at least 1, so the modulo below never divides by zero. With 1, every light
        // needs a torch.
        int lightsPerTorch = Math.max(1, HfmConfig.GetServerData().server_enforced.light_sources_per_torch.value);
        boolean needsTorch = lightsPlaced % lightsPerTorch == 0;
        boolean creative = throwOptions != null && throwOptions.IsCreative;

        if (needsTorch && IH.Take(containers, class_1802.field_8810, 1, creative, false) < 1) {
            return null;
        }

        // The count goes up only after any torch is paid for, so a failed take does not move the
        // cycle forward.
        ++lightsPlaced;
        return GetBlockToPlace(pos);
    }

    @Override protected void method_11007(class_11372 tag) {
        super.method_11007(tag);
        tag.method_71465("lights_placed", this.lightsPlaced);
    }

    @Override protected void method_11014(class_11368 tag) {
        super.method_11014(tag);
        // A tag without the count starts again at 0, so the next light takes a torch.
        this.lightsPlaced = tag.method_71424("lights_placed", 0);
    }
}
