/*
 * Treats connected vein blocks as one structure. GetVein flood-fills from a position through any
 * BlockVein and records which of them are BlockFillerBase controllers. Breaking any vein block
 * where method_8608 is false gathers that vein. Each controller's TileFillerBase then drops its
 * contents at the player, unless H.IsCreative is true. After that, every gathered position is set
 * to air.
 */
package com.privatra.hole_filler_mod.block;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.tiles.TileFillerBase;
import com.privatra.hole_filler_mod.util.FloodFill;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.NotNull;

public class BlockVein extends class_2248 {
    public BlockVein(class_4970.class_2251 properties) {
        // method_9632 receives 0.03f for every vein block, subclasses included.
        super(properties.method_9632(0.03f));
    }

    @Override
    @NotNull
    public class_2680 method_9576(class_1937 worldIn, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576( worldIn, pos, state, player);

        if (!worldIn.method_8608()) {
            DestroyVein(worldIn, pos, player);
        }
        // Returns the incoming state and ignores the parent's result.
        return state;
    }

    VeinResult GetVein(class_1937 level, class_2382 vec) {
        List<class_2382> controllers = new ArrayList<>();

        // Controllers are collected as a side effect of the include test, so the list is only
        // complete after Go() returns; 30000 is passed to the builder as given.
        FloodFill floodFill = new FloodFill.Builder(vec, 30000)
            .Include((list, v) -> {
                class_2338 pos = new class_2338(v);
                class_2680 state = level.method_8320(pos);
                class_2248 block = state.method_26204();

                // Include vein blocks
                if (block instanceof BlockVein) {
                    // Add controllers to a list, but include all vein blocks
                    if (block instanceof BlockFillerBase) {
                        controllers.add(v);
                    }
                    return true;
                }

                // Any other block is rejected, so the fill does not pass through it.
                return false;
            })
            .Build();

        List<class_2382> vein = floodFill.Go();
        return new VeinResult(vein, controllers);
    }

    void DestroyVein(class_1937 level, class_2382 vec, class_1657 player) {
        VeinResult veinResult = GetVein(level, vec);

        // Controllers drop their contents before the vein turns to air, while their block entities
        // can still be looked up at their positions.
        if (!H.IsCreative(player)) {
            InformControllersToDropContents(level, veinResult.controllers, player);
        }

        // Turn the vein into air
        veinResult.vein.forEach(x -> {
            class_2338 pos = new class_2338(x);
            level.method_8501(pos, class_2246.field_10124.method_9564());
        });
    }

    void InformControllersToDropContents(class_1937 level, List<class_2382> controllerPosList, class_1657 player) {
        // For each controller, drop contents
        controllerPosList.forEach(x -> {
            class_2338 pos = new class_2338(x);
            class_2586 te = level.method_8321(pos);
            if (te instanceof TileFillerBase) {
                TileFillerBase tile = (TileFillerBase)te;
                tile.DropContentsAtPlayer(level, pos, player);
            }
        });
    }

    /**
     * Pairs the gathered positions with the controller positions found during the same fill; each
     * controller also passed the BlockVein test.
     */
    class VeinResult {
        public List<class_2382> vein;
        public List<class_2382> controllers;

        public VeinResult(List<class_2382> vein, List<class_2382> controllers) {
            this.vein = vein;
            this.controllers = controllers;
        }
    }
}
