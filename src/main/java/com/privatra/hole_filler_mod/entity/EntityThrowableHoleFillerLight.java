/*
 * Thrown filler that follows the base hit path with FillerType.Light and places
 * hole_filler_block_light instead of hole_filler_block.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.core.ModItemEntities;
import com.privatra.hole_filler_mod.data_types.FillerType;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class EntityThrowableHoleFillerLight extends EntityThrowableHoleFillerBase {

    public EntityThrowableHoleFillerLight(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    public EntityThrowableHoleFillerLight(class_3218 level, class_1309 entity, class_1799 stack) {
        super(ModItemEntities.holeThrowerLightEntityType.get(), level, entity, stack);
    }

    @Override
    FillerType Type() {
        return FillerType.Light;
    }

    @Override
    class_2680 GetBlockToPlace() { return (ModBlocks.hole_filler_block_light.get()).method_9564(); }
}
