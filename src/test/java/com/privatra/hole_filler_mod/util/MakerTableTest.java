/*
 * Pins MakerTable's energy cost for charges 1 to 8 to the numbers in the maker's tooltip, with 0
 * for charge 0 or below, MAX_ENERGY past 8, and 1000 at NukeCharge. It also checks that
 * GetMaxChargeFromEnergy inverts that table.
 */
package com.privatra.hole_filler_mod.util;

import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.items.ItemHoleMaker;

import org.junit.jupiter.api.Test;

class MakerTableTest {
    @Test
    void chargeCostsFollowTheTooltipTableAndAnythingPastItCostsTheMaximum() {
        int[] tooltip = {1, 3, 8, 15, 27, 42, 64, 91};
        for (int charge = 1; charge <= 8; charge++) assertEquals(tooltip[charge - 1], MakerTable.GetEnergyCost(charge));
        assertEquals(0, MakerTable.GetEnergyCost(0));
        assertEquals(0, MakerTable.GetEnergyCost(-3));
        assertEquals(MakerTable.MAX_ENERGY, MakerTable.GetEnergyCost(9));
        assertEquals(1000, MakerTable.GetEnergyCost(ItemHoleMaker.NukeCharge()));
    }

    @Test
    void theLargestChargeTheEnergyPaysFor() {
        assertEquals(0, MakerTable.GetMaxChargeFromEnergy(0));
        assertEquals(1, MakerTable.GetMaxChargeFromEnergy(2));
        assertEquals(2, MakerTable.GetMaxChargeFromEnergy(3));
        // 90 falls one short of charge 8's cost of 91, so 7 is the largest charge it pays for. 999
        // still stops at 8 because the nuke needs 1000.
        assertEquals(7, MakerTable.GetMaxChargeFromEnergy(90));
        assertEquals(8, MakerTable.GetMaxChargeFromEnergy(91));
        assertEquals(8, MakerTable.GetMaxChargeFromEnergy(999));
        assertEquals(ItemHoleMaker.NukeCharge(), MakerTable.GetMaxChargeFromEnergy(1000));
    }
}
