/*
 * Implemented by types that append hover text lines for an item stack into the supplied tooltip
 * list.
 */
package com.privatra.hole_filler_mod.data_types;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public interface IShowTooltip {
    void appendHoverText(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag);
}
