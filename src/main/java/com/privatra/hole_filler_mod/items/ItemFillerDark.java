/*
 * Adds a filler item whose tooltip shows, below the base lines, what share of its torches the
 * server returns. It reads no per-player options and overrides nothing but the tooltip.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.util.FillerInfo;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class ItemFillerDark extends ItemFillerBase
{

	public ItemFillerDark(class_1792.class_1793 properties, FillerType fillerType)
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
		String color = FillerInfo.GetColor(fillerType);
		String grey = "\u00A77";

		// The configured rate is scaled to a whole percentage: 0.25 gives 25, and 0.125 gives
		// 12.5, which Math.round turns into 13.
		int percent = (int) Math.round(HfmConfig.GetServerData().server_enforced.torch_return_rate.value * 100.0);

		tooltipComponents.add(class_2561.method_43470(grey + "------"));
		tooltipComponents.add(
			class_2561
				.method_43470("Returns: ")
				.method_27693(color + percent + "%")
				.method_10852(class_2561.method_43470(grey + " of torches"))
		);
	}

}
