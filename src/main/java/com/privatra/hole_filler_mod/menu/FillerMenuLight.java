/*
 * A slotless filler menu registered under the light menu type; FillerMenuSimple supplies all
 * behavior.
 */
package com.privatra.hole_filler_mod.menu;

import com.privatra.hole_filler_mod.core.ModMenus;

import net.minecraft.class_1661;

public class FillerMenuLight extends FillerMenuSimple {
    public FillerMenuLight(int containerId, class_1661 playerInventory) {
        super(ModMenus.filler_menu_light.get(), containerId);
    }
}
