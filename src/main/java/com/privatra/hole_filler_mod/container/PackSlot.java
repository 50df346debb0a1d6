/*
 * Limits what may be placed in each pack slot according to the slot's index. The last index
 * (SLOT_COUNT - 1) takes only a non-empty ItemInventorySync stack. Every other index takes an
 * empty stack or the filler item at the same position in ModItems.Throwables().
 */
package com.privatra.hole_filler_mod.container;

import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.data.PackInventory;
import com.privatra.hole_filler_mod.items.ItemInventorySync;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class PackSlot extends class_1735 {

    public PackSlot(class_1263 inventory, int index, int xPos, int yPos) {
        super(inventory, index, xPos, yPos);
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        // if the slot is intended to accept throwables, then only allow throwables
        final int localIndex = this.method_34266();
        // Hot slot
        if (localIndex == PackInventory.SLOT_COUNT - 1) {
            return !stack.method_7960() && stack.method_7909() instanceof ItemInventorySync;
        } else if (localIndex >= 0 && localIndex < PackInventory.SLOT_COUNT){
            // The slot index picks the entry from Throwables() in its fixed order. Index 0 expects
            // filler, and index 2 expects filler_smart.
            final class_1792 expected = ModItems.Throwables().get(localIndex);
            return stack.method_7960() || stack.method_7909() == expected;
        }
        // An index below 0 or at least SLOT_COUNT rejects every stack, including an empty one.
        return false;
    }
}
