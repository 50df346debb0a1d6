/*
 * A filler block that gives each placed copy its own TileFillerBase. Every level and tile type
 * gets the same static ticker, and the ticker itself finds the tile at that position and skips
 * client levels.
 */
package com.privatra.hole_filler_mod.block;

import com.privatra.hole_filler_mod.tiles.TileFillerBase;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * The block a thrown filler places at its impact cell. It is a vein member whose tile runs the
 * fill, so GetVein counts it as the vein's controller.
 */
public class BlockFillerBase extends BlockVein implements class_2343 {
    public BlockFillerBase(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // One new tile per placed block; that tile holds all of the fill's state.
        return new TileFillerBase(pos, state);
    }

    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // The ticker works on the server only.
        return TileFillerBase::tick;
    }
}
