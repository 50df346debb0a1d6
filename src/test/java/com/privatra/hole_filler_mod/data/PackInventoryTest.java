/*
 * Checks how PackInventory picks its selected slot, and that the slot and items stay on the pack
 * stack.
 */
package com.privatra.hole_filler_mod.data;

import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.Game;
import com.privatra.hole_filler_mod.core.ModItems;

import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class PackInventoryTest {
    /** The selection lands on the next filled slot (either way round, wrapping), never on the sync slot, and is kept on the stack. */
    @Test
    void selectionSkipsEmptySlotsAndTheSyncSlot() {
        Game.reset();
        class_1799 pack = new class_1799(ModItems.throwable_pack.get());
        PackInventory inv = PackInventory.FromStack(pack);
        inv.method_5447(8, new class_1799(ModItems.inventory_sync.get()));
        // Only the sync slot is filled and it can never be selected, so nothing is selected and
        // the index is -1.
        assertEquals(-1, inv.selectedIndex);
        inv.method_5447(2, new class_1799(ModItems.filler_choice.get()));
        inv.method_5447(6, new class_1799(ModItems.filler_dark.get()));
        assertEquals(2, inv.selectedIndex);
        // Going up, from 3 the next filled slot is 6, and from 7 it wraps past the skipped slot 8
        // back to 2. With step -1, from 1 it wraps down to 6 and from 5 it reaches 2.
        assertEquals(6, inv.ConfirmOrGetNextAvailableSlot(3));
        assertEquals(2, inv.ConfirmOrGetNextAvailableSlot(7));
        assertEquals(6, inv.ConfirmOrGetNextAvailableSlot(1, -1));
        assertEquals(2, inv.ConfirmOrGetNextAvailableSlot(5, -1));

        // A second inventory read from the same stack must show the saved selection and items.
        // Emptying slot 2 then moves the selection on to 6.
        PackInventory again = PackInventory.FromStack(pack);
        assertEquals(2, again.selectedIndex);
        assertEquals(ModItems.filler_dark.get(), again.method_5438(6).method_7909());
        again.method_5447(2, class_1799.field_8037);
        assertEquals(6, again.selectedIndex);
    }
}
