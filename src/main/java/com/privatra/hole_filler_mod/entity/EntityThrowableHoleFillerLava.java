/*
 * Thrown filler that keeps the base hit handler and placed block. Only Type differs, returning
 * FillerType.Lava, which changes the item from FillerInfo and the type passed in ThrowOptions.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.core.ModItemEntities;
import com.privatra.hole_filler_mod.data_types.FillerType;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class EntityThrowableHoleFillerLava extends EntityThrowableHoleFillerBase {

    public EntityThrowableHoleFillerLava(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Creates the entity with holeThrowerLavaEntityType.
     */
    public EntityThrowableHoleFillerLava(class_3218 level, class_1309 entity, class_1799 stack) {
        super(ModItemEntities.holeThrowerLavaEntityType.get(), level, entity, stack);
    }

    @Override
    FillerType Type() { return FillerType.Lava; }
}
