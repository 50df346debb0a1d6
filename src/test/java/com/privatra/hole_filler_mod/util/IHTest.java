/*
 * Tests IH on small four-slot inventories built by inv. It covers which slot is chosen for taking
 * and for adding, and how Take drains several inventories under the simulate, creative and
 * allow_free_dirt settings. It also covers which block TryTakeSimilarBlock returns for a wanted
 * one, and that AddOrDropAtFeet drops whatever will not fit as new world entities.
 */
package com.privatra.hole_filler_mod.util;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.config.HfmConfig;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;

import org.junit.jupiter.api.Test;

class IHTest {
    static final class_1792 STONE = class_2246.field_10340.method_8389(), GLASS = class_2246.field_10033.method_8389();
    static final class_2248 ANDESITE = H.GetBlockFromRegistryName("minecraft:andesite");

    /**
     * Stacks go into slots 0 onward and the remaining slots stay empty, so at most four stacks
     * fit.
     */
    static class_1277 inv(class_1799... stacks) {
        class_1277 inv = new class_1277(4);
        for (int i = 0; i < stacks.length; i++) inv.method_5447(i, stacks[i]);
        return inv;
    }

    @Test
    void takeDrainsTheSmallestStackFirstAcrossInventoriesInOrder() {
        reset();
        class_1277 a = inv(new class_1799(STONE, 5), new class_1799(STONE, 2)), b = inv(new class_1799(STONE, 6));
        // Slot 1 holds 2 and slot 0 holds 5, so the smaller stack is expected to be taken first.
        assertEquals(1, IH.GetBestSlotForTaking(a, STONE));
        // Simulated: 7 in a plus 6 in b cover 10, and a must still hold its 7 afterwards.
        assertEquals(10, IH.Take(List.of(a, b), STONE, 10, false, true), "simulated");
        assertEquals(7, IH.Take(List.of(a), STONE, 10, false, true), "simulated, only what there is");
        assertEquals(7, a.method_5438(0).method_7947() + a.method_5438(1).method_7947());
        // A real take of 9 uses a's 7 first, then 2 of b's 6, leaving b at 4.
        assertEquals(9, IH.Take(List.<class_1263>of(a, b), STONE, 9, false, false));
        assertTrue(a.method_5438(0).method_7960() && a.method_5438(1).method_7960());
        assertEquals(4, b.method_5438(0).method_7947());
        // Asking for 7 with only 4 left gives 4, while the creative flag reports all 7 without any
        // stock.
        assertEquals(4, IH.Take(List.of(a, b), STONE, 7, false, false), "only what there is");
        assertEquals(7, IH.Take(List.of(a, b), STONE, 7, true, false), "creative");

        // free is the live config entry, so changing its value changes the server data; the
        // finally block puts it back.
        var free = HfmConfig.GetServerData().server_enforced.allow_free_dirt;
        // a is empty by now, yet 3 of class_1802.field_8831 are granted while allow_free_dirt is
        // on, and 0 once it is off.
        assertEquals(3, IH.Take(List.of(a), class_1802.field_8831, 3, false, false));
        free.value = false;
        try {
            assertEquals(0, IH.Take(List.of(a), class_1802.field_8831, 3, false, false));
        } finally {
            free.value = true;
        }
    }

    @Test
    void tryTakeSimilarBlockTakesFromTheFirstInventoryHoldingAnyAcceptableBlock() {
        reset();
        class_1277 a = inv(new class_1799(ANDESITE.method_8389(), 1)), b = inv(new class_1799(STONE, 2));
        List<class_1263> both = List.of(a, b);
        // a is searched before b, so a's ANDESITE is handed back for a wanted
        // class_2246.field_10340.
        assertEquals(ANDESITE, IH.TryTakeSimilarBlock(both, class_2246.field_10340, false, false));
        // Ores and bedrock are filled with stone.
        assertEquals(class_2246.field_10340, IH.TryTakeSimilarBlock(both, H.GetBlockFromRegistryName("minecraft:coal_ore"), false, true));
        assertEquals(class_2246.field_10340, IH.TryTakeSimilarBlock(both, class_2246.field_10340, false, false));
        assertEquals(class_2246.field_10340, IH.TryTakeSimilarBlock(both, class_2246.field_9987, false, false));
        assertNull(IH.TryTakeSimilarBlock(both, class_2246.field_10340, false, false), "all gone");
        assertNull(IH.TryTakeSimilarBlock(both, null, false, false));
        // Creative hands back the wanted block even though no inventory holds any.
        assertEquals(class_2246.field_10033, IH.TryTakeSimilarBlock(both, class_2246.field_10033, true, false), "creative");
    }

    @Test
    void addingFillsTheFullestRoomyStackThenAnEmptySlotAndDropsTheRest() {
        reset();
        // Slots hold 10, nothing, 30 and 64 of STONE.
        class_1277 a = inv(new class_1799(STONE, 10), class_1799.field_8037, new class_1799(STONE, 30), new class_1799(STONE, 64));
        // The stack of 64 is full, so slot 2 with 30 is the fullest one with room; GLASS has no
        // stack here, so the empty slot 1 is chosen.
        assertEquals(2, IH.GetBestSlotForAdding(a, STONE));
        assertEquals(1, IH.GetBestSlotForAdding(a, GLASS));
        class_1277 full = inv(new class_1799(GLASS, 64), new class_1799(GLASS, 64), new class_1799(GLASS, 64), new class_1799(GLASS, 64));
        assertEquals(-1, IH.GetBestSlotForAdding(full, STONE));

        class_1277 b = inv();
        // full takes none of the 5, so all of them land in b's first slot.
        assertEquals(5, IH.Add(List.of(full, b), STONE, 5, false, false));
        assertEquals(5, b.method_5438(0).method_7947());
        int before = WORLD.entities().size();
        // None of the 70 fit in full, so they are dropped as a stack of 64 followed by one of 6.
        IH.AddOrDropAtFeet(PLAYER, List.of(full), STONE, 70, false, false);
        List<class_1799> dropped = WORLD.entities().subList(before, WORLD.entities().size()).stream()
            .map(e -> ((class_1542) e).method_6983()).toList();
        assertEquals(List.of(64, 6), dropped.stream().map(class_1799::method_7947).toList());
        assertTrue(dropped.stream().allMatch(s -> s.method_7909() == STONE));
    }
}
