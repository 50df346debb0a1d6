/*
 * Thrown filler that inherits the choice filler's block-carrying ThrowOptions under
 * FillerType.Slice, so the player's Slice options must be a FillerOptionsWithBlock.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.core.ModItemEntities;
import com.privatra.hole_filler_mod.data_types.FillerType;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class EntityThrowableHoleFillerSlice extends EntityThrowableHoleFillerChoice {

    public EntityThrowableHoleFillerSlice(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    public EntityThrowableHoleFillerSlice(class_3218 level, class_1309 entity, class_1799 stack) {
        // Goes through the parent constructor that accepts a Slice entity type, which gives this
        // entity holeThrowerBalancedSliceEntityType.
        super(ModItemEntities.holeThrowerBalancedSliceEntityType.get(), level, entity, stack);
    }

    @Override
    FillerType Type() { return FillerType.Slice; }
}
