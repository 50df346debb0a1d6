/*
 * A water hole-filler projectile that reports FillerType.Water and overrides CanProgress so that
 * it refuses to progress in one dimension.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.core.ModItemEntities;
import com.privatra.hole_filler_mod.data_types.FillerType;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class EntityThrowableHoleFillerWater extends EntityThrowableHoleFillerBase {



    public EntityThrowableHoleFillerWater(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    public EntityThrowableHoleFillerWater(class_3218 level, class_1309 entity, class_1799 stack) {
        super(ModItemEntities.holeThrowerWaterEntityType.get(), level, entity, stack);
    }

    @Override
    FillerType Type() {
        return FillerType.Water;
    }

    @Override
    boolean CanProgress() {
        // Compares the current level's dimension key with class_1937.field_25180. In that
        // dimension the result is false, and in every other dimension it is true.
        return !method_73183().method_27983().equals(class_1937.field_25180);
    }
}
