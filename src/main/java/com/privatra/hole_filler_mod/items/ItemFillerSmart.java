/*
 * Adds a filler item that holds a "Preserve" block choice. The tooltip reads undo time, fill speed
 * and, when preserveMode is on, the chosen block from the client's local FillerOptionsSmart, then
 * adds the server's free-dirt setting. Shift-clicking a block checks it with HoleUtil. If the
 * block is valid, it is written into the player's options through PlayerOptionsData and reported
 * as the preserve block.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.PlayerOptionsPushData;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsSmart;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsWithBlock;
import com.privatra.hole_filler_mod.util.FillerInfo;
import com.privatra.hole_filler_mod.util.HoleUtil;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public class ItemFillerSmart extends ItemFillerBase
{

	public ItemFillerSmart(class_1792.class_1793 properties, FillerType fillerType)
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
		// FillerOptionsSmart.
		FillerOptionsSmart options = (FillerOptionsSmart)LocalPlayerOptions.Get(fillerType);
		String color = FillerInfo.GetColor(fillerType);
		String grey = "\u00A77";
		tooltipComponents.add(
			class_2561
				.method_43470("Undo Time: ")
				.method_27693(color + options.undoTimer)
				.method_27693(grey + " seconds")
		);
		// Multiplied by 20 to show blocks per second, so a fillSpeed of 2 reads as 40.
		tooltipComponents.add(
			class_2561
				.method_43470("Fill Speed: ")
				.method_27693(color + (options.fillSpeed*20))
				.method_27693(grey + " blocks/second")
		);
		// With preserveMode off the line reads None even if a block is stored. With it on but no
		// block stored, class_2246.field_10445 is named instead.
		if(options.preserveMode)
		{
			class_2248 block = options.block;
			if(block == null) block = class_2246.field_10445;
			tooltipComponents.add(
				class_2561
					.method_43470("Preserve: ")
					.method_27693(color + block.method_9518().getString())
			);
		}
		else
		{
			tooltipComponents.add(
				class_2561
					.method_43470("Preserve: ")
					.method_27693(color + "None")
			);
		}
		tooltipComponents.add(class_2561.method_43470(grey + "------"));
		tooltipComponents.add(
			class_2561
				.method_43470("Free Dirt: ")
				.method_27693(color + HfmConfig.GetServerData().server_enforced.allow_free_dirt)
		);
	}

	@Override
	class_1269 OnShiftClick(class_1657 player, class_1937 level, class_2338 pos, class_1799 stack)
	{
		class_2680 state = level.method_8320(pos);
		boolean validBlock = HoleUtil.IsValidSelectableBlock(level, pos);
		String color = FillerInfo.GetColor(fillerType);
		// Read before the validity check so that both the success message and the invalid-block
		// message can show the name.
		String blockName = state.method_26204().method_9518().getString();
		if(validBlock)
		{
			// save the chosen block in the player's options
			FillerOptionsWithBlock options = (FillerOptionsWithBlock)PlayerOptionsData.GetOptionsFor(player, fillerType);
			// Only the block is written; preserveMode keeps its current value, so the tooltip
			// shows the new block only while that flag is set.
			options.block = state.method_26204();
			// Save runs after the block is assigned so the tag includes it; SetTypeFromServer then
			// applies the tag for this filler type.
			class_2487 tag = options.Save();
			PlayerOptionsPushData dataToPush = new PlayerOptionsPushData(fillerType, tag);
			PlayerOptionsData.SetTypeFromServer(player, dataToPush);

			player.method_7353(
				class_2561
					.method_43470("Preserve Block: " + color + blockName),
				true
			);
		}
		else
			player.method_7353(
				class_2561
					.method_43470(color + "Invalid Block (" + blockName + ")"),
				true
			);
		// The same class_1269.field_5812 result is returned whether or not the block was accepted.
		return class_1269.field_5812;
	}
}
