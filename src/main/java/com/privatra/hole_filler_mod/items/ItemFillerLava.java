/*
 * Adds a filler item whose tooltip appends undo time and fill speed after the base lines. Both
 * values come from the client's local FillerOptionsPlacer for this filler type, and nothing else
 * is overridden.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsPlacer;
import com.privatra.hole_filler_mod.util.FillerInfo;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class ItemFillerLava extends ItemFillerBase
{

	public ItemFillerLava(class_1792.class_1793 properties, FillerType fillerType)
    {
		super(properties, fillerType);
	}

	@Override
	public void Extra(
		class_1799 stack,
		class_1792.class_9635 context,
		List<class_2561> tooltipComponents,
		class_1836 tooltipFlag
	)
	{
		super.Extra(stack, context, tooltipComponents, tooltipFlag);
		// The options for this filler type must be a FillerOptionsPlacer, or the cast throws
		// ClassCastException.
		FillerOptionsPlacer options = (FillerOptionsPlacer)LocalPlayerOptions.Get(fillerType);
		String color = FillerInfo.GetColor(fillerType);
		String grey = "\u00A77";
		tooltipComponents.add(
			class_2561
				.method_43470("Undo Time: ")
				.method_27693(color + options.undoTimer)
				.method_27693(grey + " seconds")
		);
		// fillSpeed times 20 gives the per-second figure, so a fillSpeed of 3 shows as 60.
		tooltipComponents.add(
			class_2561
				.method_43470("Fill Speed: ")
				.method_27693(color + (options.fillSpeed*20))
				.method_27693(grey + " blocks/second")
		);
	}

}
