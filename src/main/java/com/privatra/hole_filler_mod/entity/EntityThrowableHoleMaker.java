/*
 * A thrown item that digs a spherical hole where it lands, but only on the server and only when a
 * player threw it. The radius comes from the stack's "charges" tag. It first gathers the drops of
 * every breakable, unprotected block inside the sphere, then fires an explosion of the same
 * radius, and finally drops the merged items at the thrower's feet. The entity removes itself on
 * every path through the hit handler.
 */
package com.privatra.hole_filler_mod.entity;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.core.ModItemEntities;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.data.ProtectionData;
import com.privatra.hole_filler_mod.items.ItemHoleMaker;
import com.privatra.hole_filler_mod.misc.HoleMakerDamage;
import com.privatra.hole_filler_mod.util.IH;

import java.util.HashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3857;

public class EntityThrowableHoleMaker extends class_3857 {


    static int minRadius = 4;
    static int maxRadius = 16;

    

    public EntityThrowableHoleMaker(class_1299<? extends EntityThrowableHoleFillerBase> entityType, class_3218 level, class_1309 entity, class_1799 stack) {
        super(entityType, entity, level, stack);
    }

    public EntityThrowableHoleMaker(class_3218 serverLevel, class_1309 livingEntity, class_1799 itemStack) {
        super(ModItemEntities.holeMakerEntityType.get(), livingEntity, serverLevel, itemStack);
    }

    public EntityThrowableHoleMaker(class_1299<EntityThrowableHoleMaker> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected class_1792 method_16942() {
        // Supplies ModItems.maker as the default item for this thrown item entity.
        return ModItems.maker.get();
    }
    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);

        // On the client the entity is only removed, so all digging, explosion and drops happen
        // server-side.
        if(method_73183().method_8608()) {
            method_5650(class_1297.class_5529.field_26998);
            return;
        }

        // A stack with no "charges" entry counts as charge 0. Radius grows by 2 per charge: charge
        // 0 gives (0+1)*2 = 2, and charge 3 gives (3+1)*2 = 8.
        int charge = H.GetTag(method_7495()).method_10550("charges").orElse(0);
        int radius = (charge + 1) * 2;



        if(method_24921() instanceof class_1657 player) {
            // A charge above ItemHoleMaker.MaxChargesLimit() is treated like creative mode when
            // drops are computed.
            boolean isCreative = player.method_31549().field_7477 || charge > ItemHoleMaker.MaxChargesLimit();

            HashMap<class_1792, Integer> dropMap = new HashMap<>();

            // Scans the cube from -radius to +radius on each axis and keeps only offsets whose
            // length is at most radius. At radius 2 that means 5*5*5 = 125 checks.
            for(int i = -radius; i <= radius; i++) {
                for(int j = -radius;j <= radius; j++) {
                    for(int k = -radius;k <= radius; k++) {
                        class_2382 offset = new class_2382(i, j, k);
                        //offset the entity's position within the sphere of the given radius
                        class_2338 target = method_24515().method_10081(offset);
                        double distance = H.Magnitude(offset);
                        if(distance > radius)
                            continue;

                        class_2680 state = method_73183().method_8320(target);
                        // Only a positive method_26214 value (block hardness) counts as
                        // destroyable, so blocks with zero or negative hardness are skipped.
                        boolean canDestroy = state.method_26214(method_73183(), target) > 0;
                        //can we mess with this block
                        if(!canDestroy || ProtectionData.IsBlockProtected(method_73183(), target))
                            continue;
                        //add items, if any, to drop list
                        HashMap<class_1792, Integer> blockDrops = H.GetDrops(method_73183(), target, true, isCreative);
                        // Summing by item turns the same item from many blocks into one entry, so
                        // each item is dropped once with its total count.
                        blockDrops.forEach((item, count) -> {
                            dropMap.merge(item, count, Integer::sum);
                        });
                    }
                }
            }

            // The explosion runs after the drops are collected, so every block state was read
            // before the blast changes it. It is centred 0.0625 above the entity's y, uses the
            // same radius as the scan, and passes false for fire.
            method_73183().method_55117(this, class_1927.method_55108(method_73183(), this), new HoleMakerDamage(), method_23317(), method_23323(0.0625d), method_23321(), radius, false, class_1937.class_7867.field_40891);

            // Drops go to the thrower, not to the blast site.
            dropMap.forEach((item, count) -> {
                IH.DropAtFeet(player, item, count);
            });

            method_5650(class_1297.class_5529.field_26998);
        } else {
            method_5650(class_1297.class_5529.field_26998);
        }
    }
}
