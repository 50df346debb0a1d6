/*
 * Adds a filler item whose tooltip shows undo time and fill speed from the client's local
 * FillerOptionsPlacer. Its use checks add a dimension test on top of the base checks. In the level
 * keyed class_1937.field_25180, the player gets a message and use is refused.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsPlacer;
import com.privatra.hole_filler_mod.util.FillerInfo;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class ItemFillerWater extends ItemFillerBase
{

	public ItemFillerWater(class_1792.class_1793 properties, FillerType fillerType)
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
		// Throws ClassCastException unless the options stored for this filler type are a
		// FillerOptionsPlacer.
		FillerOptionsPlacer options = (FillerOptionsPlacer)LocalPlayerOptions.Get(fillerType);
		String color = FillerInfo.GetColor(fillerType);
		String grey = "\u00A77";
		tooltipComponents.add(
			class_2561
				.method_43470("Undo Time: ")
				.method_27693(color + options.undoTimer)
				.method_27693(grey + " seconds")
		);
		// Multiplied by 20 to show blocks per second, so a fillSpeed of 4 reads as 80.
		tooltipComponents.add(
			class_2561
				.method_43470("Fill Speed: ")
				.method_27693(color + (options.fillSpeed*20))
				.method_27693(grey + " blocks/second")
		);
	}

	@Override
	public boolean UseChecks(class_1937 level, class_1657 player, class_1799 stack, class_1799 packStack)
	{
		// Base checks run first; if they fail, false is returned at once, so the dimension message
		// never appears on top of a base failure.
		boolean passed = super.UseChecks(level, player, stack, packStack);
		if(!passed) return false;
		// Compares the level's key with class_1937.field_25180 using equals.
		boolean inNether = level.method_27983().equals(class_1937.field_25180);
		if(inNether)
		{
			// The leading section-sign code formats the whole message text.
			player.method_7353(
				class_2561
					.method_43470("\u00A7bCannot use in the Nether"),
				true
			);
			return false;
		}
		// Any other dimension passes once the base checks have passed.
		return true;
	}

}
