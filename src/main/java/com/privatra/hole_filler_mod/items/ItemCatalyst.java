/*
 * An item whose tooltip shows the energy value that MakerTable assigns to the chargeable item at
 * this catalyst's index.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.data_types.IShowTooltip;
import com.privatra.hole_filler_mod.util.MakerTable;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class ItemCatalyst extends class_1792 implements IShowTooltip {

    /**
     * Stays -1 until the constructor sets it. appendHoverText uses it as an index into
     * MakerTable.GetChargeables(), so it must be a valid index there.
     */
    public int chargeableIndex = -1;

    public ItemCatalyst(class_1792.class_1793 properties, int index) {
        super(properties);
        chargeableIndex = index;
    }

    @Override
    public void appendHoverText(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {


        class_1792 item = MakerTable.GetChargeables().get(chargeableIndex);
        int value = MakerTable.GetEnergy(item);
        // The value is shown in red (§c) after a grey (§7) label.
        String color = "§c";
        tooltipComponents.add(class_2561.method_43470("§7Value: " + color + value));
    }
}
