/*
 * Adds a filler item that inherits all tooltip, placement and shift-click behavior from
 * ItemFillerChoice.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.data_types.FillerType;

import net.minecraft.class_1792;

public class ItemFillerSlice extends ItemFillerChoice
{

	public ItemFillerSlice(class_1792.class_1793 properties, FillerType fillerType)
    {
		super(properties, fillerType);
	}

}
