/*
 * A slotless filler menu registered under the slice menu type; FillerMenuSimple supplies all
 * behavior.
 */
package com.privatra.hole_filler_mod.menu;

import com.privatra.hole_filler_mod.core.ModMenus;

import net.minecraft.class_1661;

public class FillerMenuSlice extends FillerMenuSimple {
    public FillerMenuSlice(int containerId, class_1661 playerInventory) {
        super(ModMenus.filler_menu_slice.get(), containerId);
    }
}
