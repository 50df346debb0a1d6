/*
 * Maps a block to a SimilarBlockPattern. The block's registry name is looked up in fixed groups of
 * vanilla names, and every name in the matching group is turned back into a block. A block in no
 * group gets a pattern holding only itself.
 */
package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.H;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2248;

/**
 * Groups of vanilla blocks that may stand in for one another. Groups hold registry names and are
 * looked up on each call, so this works only once blocks are registered.
 */
public class SimilarBlocks {
    /**
     * A name in more than one group would match only the first of them.
     */
    static final List<List<String>> groups = List.of(
        List.of("minecraft:dirt", "minecraft:grass_block", "minecraft:coarse_dirt", "minecraft:podzol", "minecraft:rooted_dirt", "minecraft:mud"),
        List.of("minecraft:stone", "minecraft:cobblestone", "minecraft:deepslate", "minecraft:cobbled_deepslate", "minecraft:andesite", "minecraft:diorite", "minecraft:granite", "minecraft:tuff"),
        List.of("minecraft:sand", "minecraft:red_sand")
    );

    /**
     * Never null. A block in no group gets a pattern holding only itself. Names that do not
     * resolve are left out.
     */
    public static SimilarBlockPattern Get(class_2248 block) {
        String name = H.GetRegistryName(block);
        for (List<String> group : groups) {
            // For example, "minecraft:red_sand" skips the first two groups and matches the third,
            // so the pattern holds both sand blocks.
            if (!group.contains(name)) {
                continue;
            }
            List<class_2248> blocks = new ArrayList<>();
            for (String id : group) {
                class_2248 b = H.GetBlockFromRegistryName(id);
                // Unresolved names are dropped, so a group can yield a pattern smaller than its
                // list.
                if (b != null) { blocks.add(b); }
            }
            return new SimilarBlockPattern(blocks);
        }
        return new SimilarBlockPattern(block);
    }
}
