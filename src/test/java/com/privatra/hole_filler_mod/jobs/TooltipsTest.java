/*
 * Checks, for every item, that its tooltip text joined with newlines contains one phrase with no
 * keys held, another with Shift and another with Control. It then checks that Control+Shift shows
 * a row of the maker's table. keys() with no arguments releases all keys, and the finally block
 * does that even when a check fails.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.core.ModItems;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class TooltipsTest {
    @Test
    void everyItemShowsItsPlainShiftAndControlTooltip() {
        reset();
        try {
            // Every throwable filler from ModItems.Throwables() is expected to share the same
            // three phrases.
            for (class_1792 filler : ModItems.Throwables()) check(filler, "for stats.", "Diameter: ", "- Control + Use: Open settings.");
            check(ModItems.throwable_pack.get(), "for stats.", "No Hole Filler selected.", "Right Click to cycle Hole Fillers.");
            check(ModItems.inventory_sync.get(), "for stats.", "Not Linked", "Click an inventory block to create a link.");
            check(ModItems.maker.get(), "for table.", "Catalyst: ", "- Normal: Use");
            // Catalysts show the same value line whatever keys are held, so one string serves all
            // three checks.
            check(ModItems.catalyst_1.get(), "Value: §c1", "Value: §c1", "Value: §c1");
            check(ModItems.catalyst_2.get(), "Value: §c10", "Value: §c10", "Value: §c10");
            check(ModItems.catalyst_3.get(), "Value: §c100", "Value: §c100", "Value: §c100");
            check(ModItems.block_area_protection.get(), "for info.", "for info.", "Right Click w/ Diamond.");
            keys(CONTROL, SHIFT);
            // Spacing inside the row is matched exactly, so a change in column padding fails here.
            assertTrue(text(ModItems.maker.get()).contains("  20    |  1000    |   40     |  268,000"));
        } finally {
            keys();
        }
    }

    static void check(class_1792 item, String plain, String shift, String control) {
        // Each step sets the keys afresh, so Shift is checked with Shift alone and Control with
        // Control alone.
        keys();
        assertTrue(text(item).contains(plain), item + " plain");
        keys(SHIFT);
        assertTrue(text(item).contains(shift), item + " shift");
        keys(CONTROL);
        assertTrue(text(item).contains(control), item + " control");
    }

    static String text(class_1792 item) {
        return String.join("\n", CLIENT.tooltipOf(new class_1799(item)).stream().map(class_2561::getString).toList());
    }
}
