/*
 * A smart hole-filler projectile that reports FillerType.Smart to its base class and builds its
 * throw options from the block saved in the thrower's per-player options for that type. If the
 * thrown stack's tag holds a "sync_coord" position, that position is passed to the options as a
 * second container.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.core.ModItemEntities;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.ThrowOptions;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsWithBlock;

import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public class EntityThrowableHoleFillerSmart extends EntityThrowableHoleFillerBase {

    public EntityThrowableHoleFillerSmart(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    public EntityThrowableHoleFillerSmart(class_3218 level, class_1309 entity, class_1799 stack) {
        super(ModItemEntities.holeThrowerSmartEntityType.get(), level, entity, stack);
    }

    @Override
    FillerType Type() {
        return FillerType.Smart;
    }

    @Override
    ThrowOptions GetThrowOptions(class_1657 player, class_3965 hitResult) {
        // Casts the player to class_3222 and the Smart options to FillerOptionsWithBlock without
        // checking, so this relies on a server-side player whose Smart options carry a block.
        class_2248 block = ((FillerOptionsWithBlock)PlayerOptionsData.GetFor((class_3222)player).GetByType(Type())).block;
        ThrowOptions options = new ThrowOptions(player, Type(), hitResult, block);
        class_2487 tag = H.GetTag(method_7495());

        // When the tag gives no position under "sync_coord", the Optional is empty and the options
        // are returned without a second container.
        Optional<class_2338> syncPos = H.TagToBlockPos(tag, "sync_coord");
        syncPos.ifPresent(options::SetSecondContainer);

        return options;
    }
}
