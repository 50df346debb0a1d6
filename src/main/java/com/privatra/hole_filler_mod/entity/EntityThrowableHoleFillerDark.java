/*
 * Thrown filler that clears a hole-shaped region instead of filling one. On the server, for a
 * class_1657 owner and a replaceable target, it builds an ActiveHole from the thrower's Dark
 * options and sets each of its positions to the default state of class_2246.field_10124. Outside
 * creative, it then drops a stack of class_2246.field_10336 sized by how many BlockLight blocks
 * were cleared. It replaces the whole hit handler, so it never places a filler block or prepares a
 * TileFillerBase, and every exit goes through BaseHit.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.block.BlockLight;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModItemEntities;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.ActiveHole;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public class EntityThrowableHoleFillerDark extends EntityThrowableHoleFillerBase {

    public EntityThrowableHoleFillerDark(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_1937 level) {
        super(entityType, level);
    }

    public EntityThrowableHoleFillerDark(class_3218 level, class_1309 entity, class_1799 stack) {
        super(ModItemEntities.holeThrowerDarkEntityType.get(), level, entity, stack);
    }

    @Override
    FillerType Type() { return FillerType.Dark; }

    @Override
    protected void method_24920(class_3965 entityHit) {
        class_1937 world = this.method_73183();

        if (world.method_8608()) {
            this.BaseHit(entityHit);
            return;
        }

        if (!(this.method_24921() instanceof class_1657)) {
            this.BaseHit(entityHit);
            return;
        }

        var player = (class_1657)this.method_24921();
        var blockpos = HoleUtil.BlockPosFromImpact(entityHit);

        if (!HoleUtil.IsReplaceableBlock(world, blockpos)) {
            this.BaseHit(entityHit);
            return;
        }

        var options = PlayerOptionsData.GetFor((class_3222)player).GetByType(FillerType.Dark);
        var diameter = options.diameter;
        var volume = options.volume;
        // The positions come from ActiveHole, built from the impact position and the diameter and
        // volume in the player's Dark options.
        var hole = new ActiveHole(world, blockpos, diameter, volume);

        var creative = player.method_31549().field_7477;
        var lightsRemoved = 0;
        var positions = hole.GetPositions();

        for (int i = 0; i < positions.size(); ++i) {
            var vec = positions.get(i);
            // The block is read before this position is overwritten, so the count reflects what
            // was there.
            var block = world.method_8320(new class_2338(vec)).method_26204();

            if (block instanceof BlockLight) {
                ++lightsRemoved;
            }

            world.method_8652(new class_2338(vec), class_2246.field_10124.method_9564(), 11);
        }

        if (!creative) {
            var lightsPerTorch = HfmConfig.GetServerData().server_enforced.light_sources_per_torch.value;
            var lightReturnRate = HfmConfig.GetServerData().server_enforced.torch_return_rate.value;
            // For example, 7 lights with 3 per torch gives ceil(7 / 3.0) = 3, and a return rate of
            // 1 then gives 3 torches; the int cast truncates any fraction of the product toward
            // zero.
            var fullReturn = Math.ceil((double) lightsRemoved / lightsPerTorch);
            var torchReturn = (int) (fullReturn * lightReturnRate);

            // The stack appears at the thrower's position, not at the impact point.
            world.method_8649(new class_1542(world, player.method_23317(), player.method_23318(), player.method_23321(), new class_1799(class_2246.field_10336, torchReturn)));
        }

        this.BaseHit(entityHit);
    }

    /**
     * Instead of calling the super hit handler, it calls method_26175 directly on the struck
     * block's state and then removes the entity.
     */
    void BaseHit(class_3965 entityHit) {
        var blockState = this.method_73183().method_8320(entityHit.method_17777());
        blockState.method_26175(this.method_73183(), blockState, entityHit, this);
        this.method_5650(class_1297.class_5529.field_26998);
    }
}
