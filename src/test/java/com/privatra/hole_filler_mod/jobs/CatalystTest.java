/*
 * Checks the second tooltip line of each catalyst tier, which shows its stored value: 1, 10 and
 * 100.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.core.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class CatalystTest {
    /** Job 11: each catalyst's tooltip shows the energy it stores. */
    @Test
    void catalystTooltipsShowTheirValue() {
        reset();
        assertEquals("§7Value: §c1", CLIENT.tooltipOf(new class_1799(ModItems.catalyst_1.get())).get(1).getString());
        assertEquals("§7Value: §c10", CLIENT.tooltipOf(new class_1799(ModItems.catalyst_2.get())).get(1).getString());
        // Shift is held before the third tier's tooltip is read, and its value is expected on the
        // same line.
        keys(SHIFT);
        assertEquals("§7Value: §c100", CLIENT.tooltipOf(new class_1799(ModItems.catalyst_3.get())).get(1).getString());
    }
}
