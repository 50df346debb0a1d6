/*
 * Base for the slotless filler menus: it adds no slots, registers one integer data slot, and
 * passes its validity check for every player. Subclasses only choose the menu type.
 */
package com.privatra.hole_filler_mod.menu;

import com.privatra.hole_filler_mod.core.ModMenus;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3917;
import net.minecraft.class_3919;

public class FillerMenuSimple extends class_1703 {
    public FillerMenuSimple(int containerId, class_1661 playerInventory) {
        this(containerId, playerInventory, new class_3919(1));
    }

    /**
     * The data argument is not kept; the shared constructor always registers its own one-value
     * holder.
     */
    public FillerMenuSimple(int containerId, class_1661 playerInventory, class_3913 data) {
        this(ModMenus.filler_menu_simple.get(), containerId);
    }

    public <T> FillerMenuSimple(class_3917<?> menuType, int containerId) {
        super(menuType, containerId);
        method_17360(new class_3919(1));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return null;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
