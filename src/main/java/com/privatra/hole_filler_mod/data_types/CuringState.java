/*
 * Tracks the cure of one filled position: the target block, a progress value kept between 0 and 1,
 * and a completion flag, all written to and read from an NBT compound.
 */
package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.H;

import net.minecraft.class_2248;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

public class CuringState {
    public float progress = 0f;
    public class_2382 pos;
    public class_2248 block = null;
    public boolean complete;
    int removalRequests = 0;

    public CuringState(class_2382 vec, class_2248 targetBlock) {
        progress = 0;
        pos = vec;
        block = targetBlock;
        complete = false;
    }

    public class_2487 Write() {
        class_2487 nbt = new class_2487();
        nbt.method_10539("pos", H.ToArray(pos));
        nbt.method_10548("progress", progress);
        nbt.method_10582("block_name", H.GetRegistryName(block));
        nbt.method_10556("complete", complete);

        return nbt;
    }

    /**
     * Each field is read with get(), so a compound missing any of the four keys throws instead of
     * using a default.
     */
    public CuringState(class_2487 nbt) {
        progress = nbt.method_10583("progress").get();
        pos = H.Convert(nbt.method_10561("pos").get());
        var res = class_2960.method_60654(nbt.method_10558("block_name").get());
        block = H.GetBlockByResourceLocation(res);
        complete = nbt.method_10577("complete").get();
    }

    // Progress is clamped between 0 and 1
    public float IncreaseProgress(float incr) {
        // For example, 0.98 plus 0.05 yields 1.0, and a negative increment cannot drop progress
        // below 0.
        progress = Math.clamp(progress + incr, 0f, 1f);
        return progress;
    }

    public void Print() {
        System.out.println(pos + ", " + block);
    }

    public void SetComplete() {
        complete = true;
    }

    /**
     * Only a completed state reports that it is ready for removal.
     */
    public boolean RequestRemoval() {
        if (!complete) return false;

        return true;
    }
}
