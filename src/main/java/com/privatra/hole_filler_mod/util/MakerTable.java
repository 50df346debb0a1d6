/*
 * Energy rules for the hole maker. Each catalyst item is worth a fixed amount of energy, and COSTS
 * gives the energy for charges 1 to 8; the nuke charge costs MAX_ENERGY. GetMaxChargeFromEnergy
 * turns an energy amount back into the largest charge it pays for.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.items.ItemHoleMaker;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1792;

/**
 * Catalyst values and the energy each hole maker charge costs.
 */
public class MakerTable {
    /**
     * Also the cost of every charge past the table.
     */
    public static final int MAX_ENERGY = 1000;

    /**
     * Index is the charge. Keep in step with the table the hole maker's tooltip prints.
     */
    static final int[] COSTS = {0, 1, 3, 8, 15, 27, 42, 64, 91};

    /**
     * Most valuable first, matching the indexes ModItems gives the catalysts. Calls get() on the
     * suppliers, so items must be registered first.
     */
    public static List<class_1792> GetChargeables() {
        // The list is fixed in size, so adding to it throws.
        return Arrays.asList(
            ModItems.catalyst_3.get(),
            ModItems.catalyst_2.get(),
            ModItems.catalyst_1.get()
        );
    }

    /**
     * Anything that is not a catalyst is worth 0.
     */
    public static int GetEnergy(class_1792 item) {
        // Items are compared by identity with the registered items.
        if (item == ModItems.catalyst_3.get()) return 100;
        if (item == ModItems.catalyst_2.get()) return 10;
        if (item == ModItems.catalyst_1.get()) return 1;
        return 0;
    }

    /**
     * Charges 1 to 8 follow the table; anything past it (the nuke's 20) costs MAX_ENERGY. A charge
     * of 0 or less costs nothing.
     */
    public static int GetEnergyCost(int charge) {
        if (charge <= 0) return 0;
        // For example, charge 4 costs COSTS[4] = 15, and charge 9 or more costs 1000.
        if (charge < COSTS.length) return COSTS[charge];
        return MAX_ENERGY;
    }

    /**
     * The largest charge the energy pays for, the nuke included, or 0 if it pays for none.
     */
    public static int GetMaxChargeFromEnergy(int energy) {
        // The nuke is checked first, so 1000 or more energy always gives the nuke's charge.
        if (energy >= GetEnergyCost(ItemHoleMaker.NukeCharge())) return ItemHoleMaker.NukeCharge();
        int charge = 0;
        // Costs rise with the index, so the last charge that fits is the largest. For example,
        // energy 50 fits charges up to 6 (cost 42) but not 7 (cost 64), so the result is 6.
        for (int i = 1; i < COSTS.length; i++) {
            if (COSTS[i] <= energy) { charge = i; }
        }
        return charge;
    }
}
