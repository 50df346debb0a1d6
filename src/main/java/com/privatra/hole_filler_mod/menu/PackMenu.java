/*
 * Builds the pack's storage menu. The 36 player inventory slots come first (hotbar at menu slots
 * 0–8, main inventory at 9–35), then one PackSlot per pack slot from menu index 36. Shift-click
 * moves items between the two regions, and the menu stays valid only while the exact stack it was
 * opened with is in one of the player's hands.
 */
package com.privatra.hole_filler_mod.menu;

import com.privatra.hole_filler_mod.container.PackSlot;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.core.ModMenus;
import com.privatra.hole_filler_mod.data.PackInventory;
import com.privatra.hole_filler_mod.items.ItemFillerBase;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class PackMenu extends class_1703 {

    class_1657 player;
    /**
     * The stack the menu was opened for; the client-side factory passes the empty stack.
     */
    public class_1799 packItem;

    public PackInventory packInv;

    public static PackMenu createContainerServerSide(int windowID, class_1661 playerInventory, PackInventory packContents, class_1799 packStack) {
        return new PackMenu(windowID, playerInventory, packContents, packStack);
    }

    /**
     * Builds the client menu from the player's own pack inventory. If that lookup throws
     * IllegalArgumentException, the message is printed and null is returned.
     */
    public static PackMenu createContainerClientSide(int windowID, class_1661 playerInventory) {
        try {
            return new PackMenu(windowID, playerInventory, PackInventory.FromPlayer(playerInventory.field_7546), class_1799.field_8037);
        }
        catch (IllegalArgumentException iae) {
            // log only the error message instead of the stack trace
            System.out.println("Error: " + iae.getMessage());
            return null;
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        class_1799 mainHandItem = player.method_6047();
        class_1799 offHandItem = player.method_6079();

        // Compares by reference, not by item, so another stack of the same pack does not keep the
        // menu open.
        boolean isMain = !mainHandItem.method_7960() && mainHandItem == this.packItem;
        boolean isOff = !offHandItem.method_7960() && offHandItem == this.packItem;
        return isMain || isOff;
    }

    public PackMenu(int containerID, class_1661 playerInventory, PackInventory inv, class_1799 stack) {
        super(ModMenus.pack_menu.get(), containerID);
        player = playerInventory.field_7546;
        this.packItem = stack;
        packInv = inv;

        int slotIndex = 0;
        int x = 8;
        int y = 128;

        // Add the hotbar slots to the container
        for (int j = 0; j < 9; j++) {
            method_7621(new class_1735(playerInventory, slotIndex++, x + j*18, y));
        }

        y = 70;

        for(int i = 0; i < 3; i++) {
            for(int j = 0; j < 9; j++) {
                method_7621(new class_1735(playerInventory, slotIndex++, x + j*18, y + i*18));
            }
        }

        x = 17;
        y = 23;
        slotIndex = 0;

        // All pack slots but the last form one row at y 23, 18 apart. With nine pack slots, that
        // is eight slots from x 17 to 143, at menu indices 36–43.
        for(int i = 0; i < inv.method_5439()-1; i++) {
            method_7621(new PackSlot(packInv, slotIndex++, x + i*18, y));
        }

        // The last pack slot sits apart from the others
        method_7621(new PackSlot(packInv, slotIndex++, 80, 47));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int i) {

        class_1735 fromSlot = method_7611(i);
        class_1799 fromItem = fromSlot.method_7677();

        if(fromItem.method_7960()) {
            return class_1799.field_8037;
        }

        class_1799 copyStack = fromItem.method_7972();

        // An item from the inventory aims at one pack slot: a filler goes to its index in
        // ModItems.Throwables(), and anything else goes to pack slot 8. A filler at list index 2,
        // for example, targets menu slot 38. If the index falls outside the pack, as -1 does for
        // an unlisted filler, every pack slot is tried instead.
        if (i < 36) { //is from inventory
            //move into the filler's own pack slot, else into any pack slot
            int startingIndex = 36;
            int offsetIndex = 8;

            if (fromItem.method_7909() instanceof ItemFillerBase) {
                offsetIndex = ModItems.Throwables().indexOf(fromItem.method_7909());
            }

            if (offsetIndex >= 0 && offsetIndex < PackInventory.SLOT_COUNT) {
                int toIndex = startingIndex + offsetIndex;
                if(!method_7616(fromItem,  toIndex, toIndex + 1, false)) {
                    return class_1799.field_8037;
                }
            }
            else if (!method_7616(fromItem, startingIndex, startingIndex + PackInventory.SLOT_COUNT, false)) {
                return class_1799.field_8037;
            }
        } else if (i >= 36 && i < 45) { //from pack slot -> move to player inventory
            if (!method_7616(fromItem, 0, 36, false)) {
                return class_1799.field_8037;
            }
        } else {
            return class_1799.field_8037;
        }

        // After a move succeeds, the source slot is notified and the copy taken before the move is
        // returned.
        fromSlot.method_7668();
        fromSlot.method_7667(player, fromItem);
        return copyStack;
    }
}
