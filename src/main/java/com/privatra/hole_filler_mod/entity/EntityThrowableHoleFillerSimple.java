/*
 * Thrown filler with no overrides: it runs the base hit handler unchanged, with the base Type of
 * FillerType.Basic and hole_filler_block, and differs only in creating itself with
 * holeThrowerEntityType.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.core.ModItemEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class EntityThrowableHoleFillerSimple extends EntityThrowableHoleFillerBase {

    public EntityThrowableHoleFillerSimple(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    public EntityThrowableHoleFillerSimple(class_3218 level, class_1309 entity, class_1799 stack) {
        super(ModItemEntities.holeThrowerEntityType.get(), level, entity, stack);
    }
}
