/*
 * Base for the thrown hole fillers. On a server-side block hit, it places a filler block at the
 * impact position and hands that block's TileFillerBase a ThrowOptions built from the thrower.
 * Subclasses change the behavior through the package-private hooks Type, CanProgress,
 * GetBlockToPlace and GetThrowOptions, or replace the hit handler entirely. Each exit from this
 * hit handler removes the entity with method_5650 and then calls the super handler.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.ThrowOptions;
import com.privatra.hole_filler_mod.tiles.TileFillerBase;
import com.privatra.hole_filler_mod.util.FillerInfo;
import com.privatra.hole_filler_mod.util.HoleUtil;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

public class EntityThrowableHoleFillerBase extends class_3857 {

    public EntityThrowableHoleFillerBase(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    public EntityThrowableHoleFillerBase(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_3218 level, class_1309 entity, class_1799 stack) {
        super(entityType, entity, level, stack);
    }

    /**
     * Decides both the item taken from FillerInfo and the type placed in ThrowOptions, so a
     * subclass that overrides only this method changes both.
     */
    FillerType Type() { return FillerType.Basic; }

    protected class_1792 method_16942() {
        return FillerInfo.GetStack(this.Type()).method_7909();
    }

    @Override
    protected void method_24920(class_3965 entityHit) {
        class_1937 world = this.method_73183();

        if (world.method_8608()) {
            this.method_5650(class_1297.class_5529.field_26998);
            super.method_24920(entityHit);
            return;
        }

        // When CanProgress returns false, the hit only removes the entity and places nothing.
        if (!this.CanProgress()) {
            this.method_5650(class_1297.class_5529.field_26998);
            super.method_24920(entityHit);
            return;
        }

        class_2338 blockpos = HoleUtil.BlockPosFromImpact(entityHit);

        world.method_8501(blockpos, this.GetBlockToPlace());

        // The block is set first so that this lookup finds its tile. A null result passes the cast
        // and PrepareTile then ignores it, but a tile of any other class makes the cast throw
        // ClassCastException.
        var tile = (TileFillerBase)world.method_8321(blockpos);

        // Without a class_1657 owner, the block stays placed but its tile is never prepared.
        if (this.method_24921() instanceof class_1657) {
            this.PrepareTile(
                tile,
                (class_1657)this.method_24921(),
                entityHit);
        }

        this.method_5650(class_1297.class_5529.field_26998);
        super.method_24920(entityHit);
    }

    boolean CanProgress() { return true; }

    ThrowOptions GetThrowOptions(class_1657 player, class_3965 hitResult) {
        var options = new ThrowOptions(player, this.Type(), hitResult);

        class_2487 tag = H.GetTag(this.method_7495());
        // A position found under "sync_coord" in the tag that H.GetTag returns for method_7495()
        // becomes the second container; without one, the options keep what ThrowOptions set up.
        Optional<class_2338> syncPos = H.TagToBlockPos(tag, "sync_coord");

        syncPos.ifPresent(options::SetSecondContainer);

        return options;
    }

    class_2680 GetBlockToPlace() {
        return (ModBlocks.hole_filler_block.get()).method_9564();
    }

    void PrepareTile(TileFillerBase tile, class_1657 player, class_3965 hitResult) {
        if (tile == null) { return; }

        tile.PrepareAndRun(this.GetThrowOptions(player, hitResult));
    }
}
