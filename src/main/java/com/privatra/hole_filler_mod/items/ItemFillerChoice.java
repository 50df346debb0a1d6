/*
 * Adds a filler item whose fill block is picked by the player. The tooltip reads the client's
 * local option copy for this filler type. After the base lines it adds undo time, fill speed, the
 * chosen block and the server's free-dirt setting. Shift-clicking a block checks it with HoleUtil,
 * then stores it in the player's options through PlayerOptionsData and reports the choice.
 * Placement then asks those same stored options for the block's item.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.PlayerOptionsPushData;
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

public class ItemFillerChoice extends ItemFillerBase
{

	public ItemFillerChoice(class_1792.class_1793 properties, FillerType fillerType)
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
		// The cast needs the options registered for this filler type to be a
		// FillerOptionsWithBlock; any other class throws ClassCastException while the tooltip is
		// built.
		FillerOptionsWithBlock options = (FillerOptionsWithBlock)LocalPlayerOptions.Get(fillerType);
		String color = FillerInfo.GetColor(fillerType);
		// The section-sign code prefixes the unit text, just as the string from
		// FillerInfo.GetColor prefixes each value.
		String grey = "\u00A77";
		tooltipComponents.add(
			class_2561
				.method_43470("Undo Time: ")
				.method_27693(color + options.undoTimer)
				.method_27693(grey + " seconds")
		);
		// fillSpeed is multiplied by 20 (ticks per second) to give blocks per second, so a
		// fillSpeed of 2 shows as 40.
		tooltipComponents.add(
			class_2561
				.method_43470("Fill Speed: ")
				.method_27693(color + (options.fillSpeed*20))
				.method_27693(grey + " blocks/second")
		);
		class_2248 block = options.block;
		// With no block chosen yet, the tooltip names class_2246.field_10566 instead; the stored
		// options are not changed.
		if(block == null) block = class_2246.field_10566;
		tooltipComponents.add(
			class_2561
				.method_43470("Block: ")
				.method_27693(color + block.method_9518().getString())
		);
		tooltipComponents.add(class_2561.method_43470(grey + "------"));
		tooltipComponents.add(
			class_2561
				.method_43470("Free Dirt: ")
				.method_27693(color + HfmConfig.GetServerData().server_enforced.allow_free_dirt)
		);
	}

	/**
	 * Reads the block from the player's stored options through PlayerOptionsData, not the local
	 * copy that Extra shows, and returns that block's item form.
	 */
	@Override
	class_1792 GetRequiredBlockItemForPlacement(class_1657 player)
	{
		return ((FillerOptionsWithBlock)PlayerOptionsData.GetOptionsFor(player, fillerType)).block.method_8389();
	}

	@Override
	class_1269 OnShiftClick(class_1657 player, class_1937 level, class_2338 pos, class_1799 stack)
	{
		class_2680 state = level.method_8320(pos);
		boolean validBlock = HoleUtil.IsValidSelectableBlock(level, pos);
		String color = FillerInfo.GetColor(fillerType);
		// The name is read before the validity check so that both the success message and the
		// invalid-block message can show it.
		String blockName = state.method_26204().method_9518().getString();
		if(validBlock)
		{
			// save the chosen block in the player's options
			FillerOptionsWithBlock options = (FillerOptionsWithBlock)PlayerOptionsData.GetOptionsFor(player, fillerType);
			// The block must be set before Save so the saved tag carries the new choice;
			// SetTypeFromServer then applies that tag for this filler type.
			options.block = state.method_26204();
			class_2487 tag = options.Save();
			PlayerOptionsPushData dataToPush = new PlayerOptionsPushData(fillerType, tag);
			PlayerOptionsData.SetTypeFromServer(player, dataToPush);

			player.method_7353(
				class_2561
					.method_43470("Fill with: " + color + blockName),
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
