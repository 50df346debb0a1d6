/*
 * Thrown filler whose ThrowOptions also carry a block, taken from the thrower's stored options for
 * this entity's type. It reuses the base hit handler and replaces only Type and GetThrowOptions.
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
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public class EntityThrowableHoleFillerChoice extends EntityThrowableHoleFillerBase {

    public EntityThrowableHoleFillerChoice(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    public EntityThrowableHoleFillerChoice(class_3218 level, class_1309 entity, class_1799 stack) {
        super(ModItemEntities.holeThrowerChoiceEntityType.get(), level, entity, stack);
    }

    /**
     * Takes a class_1299 for EntityThrowableHoleFillerSlice so that subclass can pass its own
     * entity type instead of holeThrowerChoiceEntityType.
     */
    public EntityThrowableHoleFillerChoice(class_1299<EntityThrowableHoleFillerSlice> entityType, class_3218 level, class_1309 entity, class_1799 stack) {
        super(entityType, level, entity, stack);
    }

    @Override
    FillerType Type() { return FillerType.Choice; }

    @Override
    ThrowOptions GetThrowOptions(class_1657 player, class_3965 hitResult) {
        // Both casts must hold. The owner, already checked to be a class_1657 in the base hit
        // handler, has to be a class_3222. The options stored for Type() have to be a
        // FillerOptionsWithBlock, and that also applies to the Slice type when a subclass
        // overrides Type.
        var block = ((FillerOptionsWithBlock)PlayerOptionsData.GetFor((class_3222)player).GetByType(this.Type())).block;
        var options = new ThrowOptions(player, this.Type(), hitResult, block);

        // Repeats the base class's sync_coord handling, because this override builds its own
        // ThrowOptions.
        class_2487 tag = H.GetTag(this.method_7495());
        Optional<class_2338> syncPos = H.TagToBlockPos(tag, "sync_coord");

        syncPos.ifPresent(options::SetSecondContainer);

        return options;
    }
}
