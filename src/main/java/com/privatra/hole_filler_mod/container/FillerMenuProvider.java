/*
 * Builds the server-side menu for a filler item stack. The stack and its FillerType are fixed when
 * the provider is made. method_5476 takes its text from the stack through method_7964, and
 * createMenu picks one FillerMenu class for each listed FillerType, giving it only the container
 * id and the player inventory.
 */
package com.privatra.hole_filler_mod.container;

import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.menu.FillerMenuChoice;
import com.privatra.hole_filler_mod.menu.FillerMenuDark;
import com.privatra.hole_filler_mod.menu.FillerMenuLava;
import com.privatra.hole_filler_mod.menu.FillerMenuLight;
import com.privatra.hole_filler_mod.menu.FillerMenuSimple;
import com.privatra.hole_filler_mod.menu.FillerMenuSlice;
import com.privatra.hole_filler_mod.menu.FillerMenuSmart;
import com.privatra.hole_filler_mod.menu.FillerMenuWater;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3908;

public class FillerMenuProvider implements class_3908 {
    public final class_1799 stack;
    /**
     * This field is package-private and not final, so code in this package can replace it after
     * construction. The switch in createMenu reads its value at the moment of the call.
     */
    FillerType fillerType;

    public FillerMenuProvider(class_1799 stack, FillerType fillerType) {
        this.stack = stack;
        this.fillerType = fillerType;
    }

    @Override
    public class_2561 method_5476() {
        return stack.method_7964();
    }

    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInv, class_1657 player) {
        final class_1703 serverMenu;
        // As with any Java switch on an enum, a null fillerType throws NullPointerException here
        // rather than reaching default.
        switch (fillerType) {
            case Basic:
                serverMenu = new FillerMenuSimple(containerId, playerInv);
                break;
            case Choice:
                serverMenu = new FillerMenuChoice(containerId, playerInv);
                break;
            case Smart:
                serverMenu =  new FillerMenuSmart(containerId, playerInv);
                break;
            case Water:
                serverMenu =  new FillerMenuWater(containerId, playerInv);
                break;
            case Lava:
                serverMenu =  new FillerMenuLava(containerId, playerInv);
                break;
            case Light:
                serverMenu =  new FillerMenuLight(containerId, playerInv);
                break;
            case Dark:
                serverMenu =  new FillerMenuDark(containerId, playerInv);
                break;
            case Slice:
                serverMenu =  new FillerMenuSlice(containerId, playerInv);
                break;
            // This branch runs only for a FillerType constant not listed above, and createMenu
            // then returns null.
            default:
                serverMenu = null;
        }
        return serverMenu;
    }
}
