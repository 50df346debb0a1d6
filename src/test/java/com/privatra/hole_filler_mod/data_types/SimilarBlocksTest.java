/*
 * Checks the block groups SimilarBlocks returns and the blocks OneWayBlocks maps to.
 */
package com.privatra.hole_filler_mod.data_types;

import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.Game;
import com.privatra.hole_filler_mod.H;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

import org.junit.jupiter.api.Test;

class SimilarBlocksTest {
    static class_2248 block(String path) { return H.GetBlockFromRegistryName("minecraft:" + path); }

    @Test
    void groupsPutTheAskedBlockFirstAndABlockInNoGroupStandsAlone() {
        Game.reset();
        List<class_2248> dirt = SimilarBlocks.Get(class_2246.field_10566).GetBlocks(class_2246.field_10566);
        // The whole list is compared, so the order within the group is fixed by the test, with the
        // asked block first.
        assertEquals(List.of("dirt", "grass_block", "coarse_dirt", "podzol", "rooted_dirt", "mud").stream().map(SimilarBlocksTest::block).toList(), dirt);
        List<class_2248> stone = SimilarBlocks.Get(block("andesite")).GetBlocks(block("andesite"));
        assertEquals(8, stone.size());
        assertEquals(block("andesite"), stone.getFirst());
        // The asked block is moved to the front, not added again, so the group of 8 holds it once.
        assertEquals(1, stone.stream().filter(b -> b == block("andesite")).count());
        assertTrue(stone.contains(class_2246.field_10340) && stone.contains(class_2246.field_10445));
        // Get and GetBlocks may take different members of one group: asking red_sand's group for
        // sand puts sand first.
        assertEquals(List.of(block("sand"), block("red_sand")), SimilarBlocks.Get(block("red_sand")).GetBlocks(block("sand")));
        // A block in no group gives a list of only itself.
        assertEquals(List.of(class_2246.field_10033), SimilarBlocks.Get(class_2246.field_10033).GetBlocks(class_2246.field_10033));
    }

    @Test
    void oneWayBlocksMapBedrockAndOresToStone() {
        Game.reset();
        assertEquals(class_2246.field_10340, OneWayBlocks.Get(class_2246.field_9987));
        assertEquals(class_2246.field_10340, OneWayBlocks.Get(block("iron_ore")));
        // A block with no mapping maps to itself.
        assertEquals(class_2246.field_10033, OneWayBlocks.Get(class_2246.field_10033));
    }
}
