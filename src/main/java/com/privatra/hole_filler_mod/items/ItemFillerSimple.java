/*
 * Adds a filler item with a fixed fill block. The tooltip shows undo time and fill speed from the
 * client's local FillerOptionsPlacer, plus the server's free-dirt setting. Placement requires the
 * item form of class_2246.field_10566 on every call.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsPlacer;
import com.privatra.hole_filler_mod.util.FillerInfo;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2561;

public class ItemFillerSimple extends ItemFillerBase
{

	public ItemFillerSimple(class_1792.class_1793 properties, FillerType fillerType)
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
		// Shown times 20 as blocks per second, so a fillSpeed of 2 reads as 40.
		tooltipComponents.add(
			class_2561
				.method_43470("Fill Speed: ")
				.method_27693(color + (options.fillSpeed*20))
				.method_27693(grey + " blocks/second")
		);
		tooltipComponents.add(class_2561.method_43470(grey + "------"));
		// allow_free_dirt is read from server-enforced config and appended in its string form,
		// below the grey divider line.
		tooltipComponents.add(
			class_2561
				.method_43470("Free Dirt: ")
				.method_27693(color + HfmConfig.GetServerData().server_enforced.allow_free_dirt)
		);
	}

	/**
	 * Does not consult the player's options; the required item is the same for every player.
	 */
	@Override
	class_1792 GetRequiredBlockItemForPlacement(class_1657 player)
	{
		return class_2246.field_10566.method_8389();
	}

}
