/*
 * Checks the box a ProtectedAreaInfo covers and how its range steps up and down.
 */
package com.privatra.hole_filler_mod.data_types;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2382;

import org.junit.jupiter.api.Test;

class ProtectedAreaInfoTest {
    /** Inclusive bounds: the half extents across, 32 up and down; nothing is inside while inactive. */
    @Test
    void boundsAreInclusiveAndOnlyWhileActive() {
        reset();
        // Half extents of 8 around (-5000, 64, -5000) give x and z from -5008 to -4992 inclusive
        // and y from 32 to 96. Each false case sits one block past one of those bounds.
        ProtectedAreaInfo area = new ProtectedAreaInfo(new class_2382(-5000, 64, -5000));
        assertTrue(area.InArea(WORLD, new class_2382(-4992, 96, -5008)));
        assertTrue(area.InArea(WORLD, new class_2382(-5008, 32, -4992)));
        assertFalse(area.InArea(WORLD, new class_2382(-4991, 64, -5000)));
        assertFalse(area.InArea(WORLD, new class_2382(-5000, 64, -5009)));
        assertFalse(area.InArea(WORLD, new class_2382(-5000, 97, -5000)));
        assertFalse(area.InArea(WORLD, new class_2382(-5000, 31, -5000)));
        area.active = false;
        assertFalse(area.InArea(WORLD, new class_2382(-5000, 64, -5000)));
    }

    /** The range moves in steps of 8 between 8 and 64, seven upgrades at most. */
    @Test
    void rangeStaysBetweenEightAndSixtyFour() {
        reset();
        ProtectedAreaInfo area = new ProtectedAreaInfo(new class_2382(0, 0, 0));
        // A new area starts at the minimum 8, so a decrease fails. Seven increases reach 64 and an
        // eighth fails. The counts fit (halfExtents - 8) / 8, so 64 gives 7 and 56 gives 6.
        assertFalse(area.DecreaseArea());
        for (int i = 0; i < 7; i++) assertTrue(area.IncreaseArea());
        assertFalse(area.IncreaseArea());
        assertEquals(64, area.halfExtents);
        assertEquals(7, area.GetUpgradeCount());
        assertTrue(area.DecreaseArea());
        assertEquals(6, area.GetUpgradeCount());
    }
}
