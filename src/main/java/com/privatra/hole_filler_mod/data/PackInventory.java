/*
 * Holds a nine-slot inventory tied to one class_1799 stack whose method_7909 is an ItemPack. It
 * reads the stack's contents and a "selected_index" tag on construction, and writes both back in
 * method_5431. The factories build it from a given stack, or from the stack that
 * player.method_5998 returns for class_1268.field_5808, and return null when that item is not an
 * ItemPack. Both selection scans skip the last slot (index 8) and any slot whose method_5438 stack
 * reports method_7960, so a valid selection is one of the occupied slots 0 to 7.
 */
package com.privatra.hole_filler_mod.data;

import com.privatra.hole_filler_mod.items.ItemPack;

import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

public class PackInventory extends class_1277 {

    /**
     * Passed to the superclass as the slot count; index SLOT_COUNT - 1 is never returned by either
     * ConfirmOrGetNextAvailableSlot overload.
     */
    public static final int SLOT_COUNT = 9;

    /**
     * The stack that contents are read from and written to; the reference is kept, so Save writes
     * onto the same stack the caller passed in.
     */
    private final class_1799 stack;

    /**
     * Loaded from the "selected_index" tag and rewritten by Save; it becomes -1 when no slot
     * passes the selection check.
     */
    public int selectedIndex = 0; // Index of the selected slot
    private boolean save;

    public PackInventory(class_1799 stack) {
        super(SLOT_COUNT);
        this.stack = stack;
        loadBackpackContents();
    }

    /**
     * Gives null instead of an inventory when the stack's method_7909 is not an ItemPack, so
     * callers must check the result.
     */
    public static PackInventory FromStack(class_1799 stack) {
        if (stack.method_7909() instanceof ItemPack) {
            var newInv = new PackInventory(stack);
            newInv.loadBackpackContents();
            return newInv;
        }
        return null;
    }

    /**
     * Same as FromStack, but the stack comes from player.method_5998 with class_1268.field_5808.
     */
    public static PackInventory FromPlayer(class_1657 player) {
        class_1799 heldStack = player.method_5998(class_1268.field_5808);
        if (heldStack.method_7909() instanceof ItemPack) {
            var newInv = new PackInventory(heldStack);
            newInv.loadBackpackContents();
            return newInv;
        }
        return null;
    }

    private void loadBackpackContents() {
        // Contents are read with class_9288.field_49334 as the second argument, while the index
        // component below is read with method_58694 and checked for null.
        var contents = stack.method_58695(class_9334.field_49622, class_9288.field_49334);
        var indexData = stack.method_58694(class_9334.field_49628);
        // With no index component, selectedIndex keeps its current value, which is 0 for a new
        // inventory.
        if (indexData != null) {
            var tag = indexData.method_57461();
            selectedIndex = tag.method_10550("selected_index").get();
        }
        // Copies the stored items into the list from method_54454, filling this inventory's slots.
        contents.method_57492(method_54454());
    }

    /**
     * Replaces only the first slot whose item matches fillerStack's method_7909 with a method_7972
     * copy of fillerStack. Nothing changes when no slot matches, and this method does not call
     * Save.
     */
    public void updateFillerItem(class_1799 fillerStack) {
        for (int i = 0; i < method_54454().size(); i++) {
            class_1799 item = method_54454().get(i);
            if (item.method_31574(fillerStack.method_7909())) {
                method_54454().set(i, fillerStack.method_7972());
                break;
            }
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    /**
     * First re-checks selectedIndex so that it points at an occupied slot other than the last,
     * then writes the items and the index to the stack.
     */
    @Override
    public void method_5431() {
        super.method_5431();
        // The scan starts at the current index, so an occupied selection is kept. If slot 3
        // empties, it moves forward through 4, 5 and so on, wrapping past 8 back to 0.
        selectedIndex = ConfirmOrGetNextAvailableSlot(selectedIndex);
        save = true;
        Save();
    }

    /**
     * Writes the items first, then stores selectedIndex as an int under "selected_index" in a new
     * class_2487. That tag is wrapped by class_9279.method_57456 and set as field_49628, the same
     * component loadBackpackContents reads.
     */
    void Save() {
        saveItemsToStack();
        class_2487 tag = new class_2487();
        tag.method_10569("selected_index", selectedIndex);
        class_9279 indexData = class_9279.method_57456(tag);
        stack.method_57379(class_9334.field_49628, indexData);
        save = false;
    }

    /**
     * Public, so a caller can write the items on their own without touching the index component.
     */
    public void saveItemsToStack() {
        stack.method_57379(class_9334.field_49622, class_9288.method_57493(method_54454()));
    }

    /**
     * Scans forward from currentSlot across all nine indices, wrapping modulo SLOT_COUNT. It
     * returns the first index that is not the last slot and whose stack is not method_7960, or -1
     * if none qualify. Example: from 7, with only slot 1 occupied, it checks 7, 8, 0 and 1, and
     * returns 1.
     */
    public int ConfirmOrGetNextAvailableSlot(int currentSlot) {
        for (int i = 0; i < SLOT_COUNT; i++) {
            // Adding SLOT_COUNT keeps the sum non-negative for currentSlot as low as -9; for
            // example, -1 maps to 8, which is skipped, and the next step maps to 0.
            int index = (currentSlot + i + SLOT_COUNT) % SLOT_COUNT;
            if (index != SLOT_COUNT - 1 && !method_5438(index).method_7960()) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Same scan, but each step moves by dir; with dir -1 starting from 2, it checks 2, 1, 0, 8, 7
     * and so on. For dir -1 and currentSlot 0, the last step gives 0 - 8 + 9 = 1, so the index
     * stays non-negative.
     */
    public int ConfirmOrGetNextAvailableSlot(int currentSlot, int dir) {
        for (int i = 0; i < SLOT_COUNT; i++) {
            int index = (currentSlot + (i * dir) + SLOT_COUNT) % SLOT_COUNT;
            if (index != SLOT_COUNT - 1 && !method_5438(index).method_7960()) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Returns the stack at selectedIndex as it stands, without checking it again.
     */
    public class_1799 GetSelectedStack() {
        return method_5438(selectedIndex);
    }

}
