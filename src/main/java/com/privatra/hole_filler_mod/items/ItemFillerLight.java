/*
 * Adds a filler item whose tooltip shows fill speed and minimum light level from the client's
 * local FillerOptionsLight. It also shows the server-enforced number of lights per torch. Its
 * placement requires class_1802.field_8810, whatever the player's options hold.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsLight;
import com.privatra.hole_filler_mod.util.FillerInfo;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class ItemFillerLight extends ItemFillerBase
{

	public ItemFillerLight(class_1792.class_1793 properties, FillerType fillerType)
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
		// FillerOptionsLight.
		FillerOptionsLight options = (FillerOptionsLight)LocalPlayerOptions.Get(fillerType);
		String color = FillerInfo.GetColor(fillerType);
		String grey = "\u00A77";
		// No undo time line is added here; fill speed is shown times 20 per second, so 1 reads as
		// 20.
		tooltipComponents.add(
			class_2561
				.method_43470("Fill Speed: ")
				.method_27693(color + (options.fillSpeed*20))
				.method_27693(grey + " blocks/second")
		);
		tooltipComponents.add(
			class_2561
				.method_43470("Min. Light: ")
				.method_27693(color + (options.lightLevel))
		);
		tooltipComponents.add(class_2561.method_43470(grey + "------"));
		// The per-torch count comes from server-enforced config, not the player's options, so
		// every player sees the same number.
		tooltipComponents.add(
			class_2561
				.method_43470("1 Torch: ")
				.method_27693(color + HfmConfig.GetServerData().server_enforced.light_sources_per_torch.value)
				.method_27693(grey + " lights")
		);
	}

	/**
	 * Ignores the player argument and returns the same item on every call.
	 */
	@Override
	class_1792 GetRequiredBlockItemForPlacement(class_1657 player)
	{
		return class_1802.field_8810;
	}

}
