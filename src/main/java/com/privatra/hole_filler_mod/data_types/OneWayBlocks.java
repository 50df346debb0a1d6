/*
 * Maps a block to the block it becomes. The table filled by Init is checked first, then any block
 * whose registry name contains "_ore" maps to class_2246.field_10340, and anything else maps to
 * itself.
 */
package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.H;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class OneWayBlocks {
    public static HashMap<class_2248, class_2248> oneWayBlocks = new HashMap<>();

    /**
     * Until Init runs the table is empty, so Get falls through to the name check.
     */
    public static void Init() {
        oneWayBlocks.put(class_2246.field_9987, class_2246.field_10340);
    }

    public static class_2248 Get(class_2248 block) {
        for (Map.Entry<class_2248, class_2248> entry : oneWayBlocks.entrySet()) {
            if (block == entry.getKey()) {
                return entry.getValue();
            }
        }

        if (H.GetRegistryName(block).contains("_ore")) {
            return class_2246.field_10340;
        }

        return block;
    }
}
