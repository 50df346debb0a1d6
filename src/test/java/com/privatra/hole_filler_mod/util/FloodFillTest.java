/*
 * Checks FloodFill.Builder and Go. The start cell is always kept, and neighbours join only when
 * the Include predicate accepts them. Directions limits where the fill spreads, and the predicate
 * sees the cells gathered so far. The volume cap is tested before each expansion, so the result
 * can run past it.
 */
package com.privatra.hole_filler_mod.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_2382;

import org.junit.jupiter.api.Test;

class FloodFillTest {
    static final class_2382 O = new class_2382(0, 0, 0);

    @Test
    void keepsTheStartAndTheCellsThePredicateAcceptsAlongTheGivenDirections() {
        assertEquals(List.of(O), new FloodFill.Builder(O, 100).Include((seen, v) -> false).Build().Go());
        // A line of seven cells along x: the fill stops where the predicate does.
        var line = new FloodFill.Builder(O, 100)
            .Include((seen, v) -> v.method_10264() == 0 && v.method_10260() == 0 && Math.abs(v.method_10263()) <= 3).Build().Go();
        // x from -3 to 3 on the line gives 7 cells.
        assertEquals(7, line.size());
        // Only the +x direction: the negative half is never reached.
        var half = new FloodFill.Builder(O, 100).Directions(List.of(new class_2382(1, 0, 0)))
            .Include((seen, v) -> Math.abs(v.method_10263()) <= 3).Build().Go();
        // Spreading only in +x from 0 reaches x = 0 to 3, so 4 cells.
        assertEquals(4, half.size());
        assertTrue(half.stream().allMatch(v -> v.method_10263() >= 0));
        // The predicate sees the cells visited so far.
        assertEquals(4, new FloodFill.Builder(O, 100).Include((seen, v) -> seen.size() < 4).Build().Go().size());
        // The no-argument builder is given no start cell, and Build is expected to refuse it.
        assertThrows(IllegalArgumentException.class, () -> new FloodFill.Builder().Volume(5).Build());
    }

    @Test
    void theVolumeCapIsCheckedBeforeEachExpansion() {
        assertEquals(1, new FloodFill.Builder(O, 1).Build().Go().size());
        int size = new FloodFill.Builder(O, 10).Build().Go().size();
        // The cap of 10 is checked before an expansion, so the last expansion can add several
        // cells past it; the test accepts up to 15.
        assertTrue(size >= 10 && size <= 15, "size " + size);
    }
}
