/*
 * Chooses a block for the balanced filler and stores a catalyst in the maker, then checks the
 * client copy in LocalPlayerOptions. After a second player joins and the world's data is reloaded
 * through method_17983().reload(), PlayerOptionsData must keep the choice and charge per player
 * UUID. The finally block puts back the choice and the charge so later tests start alike.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsWithBlock;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class PlayerOptionsTest {
    @Test
    void optionsAreSavedPerPlayerAndSentToTheirClient() {
        class_2338 origin = reset();
        // Read before anything changes, so the +10 check and the restore are relative to whatever
        // earlier tests left.
        int charge = PlayerOptionsData.GetFor(PLAYER).makerCharge;
        try {
            chooseBlock(origin, class_2246.field_10445);
            assertEquals(class_2246.field_10445, ((FillerOptionsWithBlock) LocalPlayerOptions.Get(FillerType.Choice)).block);

            give(new class_1799(ModItems.catalyst_2.get()));
            hold(new class_1799(ModItems.maker.get())); // still sneaking: Shift+hold stores the catalyst
            PLAYER.useItem(class_1268.field_5808);
            PLAYER.tickUsing(1);
            PLAYER.releaseUsing();
            // catalyst_2 is worth 10, as its tooltip states, so storing one raises the charge by
            // exactly 10.
            assertEquals(charge + 10, LocalPlayerOptions.Data.makerCharge);

            class_3222 second = SERVER.join(UUID.randomUUID(), "Second");
            WORLD.method_17983().reload();
            PlayerOptionsData saved = PlayerOptionsData.get(WORLD);
            assertEquals(class_2246.field_10445, saved.getPlayerOptions().get(PLAYER.method_5667()).choice.block);
            assertEquals(charge + 10, saved.getPlayerOptions().get(PLAYER.method_5667()).makerCharge);
            // A player with no saved choice is expected to get class_2246.field_10566, the same
            // block the finally block restores for PLAYER.
            assertEquals(class_2246.field_10566, saved.getPlayerOptions().get(second.method_5667()).choice.block);
        } finally {
            chooseBlock(origin, class_2246.field_10566);
            PlayerOptionsData.SetCharge(PLAYER, charge);
        }
    }

    /** Shift+use of the balanced filler on a block of this kind. */
    static void chooseBlock(class_2338 origin, class_2248 block) {
        set(origin, block);
        hold(new class_1799(ModItems.filler_choice.get()));
        // Sneaking is what makes the use pick the block; it stays on after this returns, which the
        // maker step relies on.
        PLAYER.setSneaking(true);
        PLAYER.useItemOn(origin, class_2350.field_11036, class_1268.field_5808);
    }
}
