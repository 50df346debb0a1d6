/*
 * Lets an empty-handed right-click cure a whole vein. It gathers the connected vein through the
 * inherited GetVein and calls Cure with that player on each controller's TileFillerBase.
 */
package com.privatra.hole_filler_mod.block;

import com.privatra.hole_filler_mod.tiles.TileFillerBase;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BlockCuring extends BlockVein {
    public BlockCuring(class_4970.class_2251 properties) {
        super(properties);
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 worldIn, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Proceeds only when method_8608 is false; a held item does nothing, and field_5812 is
        // returned either way.
        if (worldIn.method_8608()) 
            return class_1269.field_5812;

        if (stack.method_7960()) {
            CureVein(worldIn, pos, player);
        }

        return class_1269.field_5812;
    }

    void CureVein(class_1937 level, class_2338 pos, class_1657 player) {
        VeinResult result = GetVein(level, pos);
        if (result == null)
            return;

        result.controllers.forEach(controller -> {
            // A controller position with no block entity is skipped.
            TileFillerBase te = (TileFillerBase)level.method_8321(new class_2338(controller));
            if (te != null) {
                te.Cure(player);
            }
        });
    }
}
