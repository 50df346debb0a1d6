/*
 * Opens the pack menu for one ItemPack stack. createMenu reads the stack's contents through
 * PackInventory.FromStack and passes both that inventory and the stack itself to
 * PackMenu.createContainerServerSide.
 */
package com.privatra.hole_filler_mod.container;

import com.privatra.hole_filler_mod.data.PackInventory;
import com.privatra.hole_filler_mod.items.ItemPack;
import com.privatra.hole_filler_mod.menu.PackMenu;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3908;

public class PackProvider implements class_3908 {
    public final class_1799 stack;

    private ItemPack packItem;

    public PackProvider(ItemPack item, class_1799 stack) {
        this.stack = stack;
        this.packItem = item;
    }
    
    @Override
    public class_2561 method_5476() {
        return stack.method_7964();
    }

    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInv, class_1657 player) {

        // The player argument is not used. The menu is built from containerId, playerInv and the
        // stack given to the constructor.
        return PackMenu.createContainerServerSide(containerId, playerInv, PackInventory.FromStack(stack), stack);
    }
}
