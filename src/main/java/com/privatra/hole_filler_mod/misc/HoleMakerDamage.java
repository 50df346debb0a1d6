/*
 * Explosion settings that spare class_1657 entities and leave blocks in place: method_55504
 * returns false for them and both float hooks give them zero, while all other entities fall back
 * to class_5362. The block hook refuses every block, while the resistance hook still reports
 * values.
 */
package com.privatra.hole_filler_mod.misc;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3610;
import net.minecraft.class_5362;

public class HoleMakerDamage extends class_5362 {
   public boolean method_55504(class_1927 explosion, class_1297 entity) {
      return !(entity instanceof class_1657);
   }

   @Override
   public float method_57007(class_1297 entity) {
      if(entity instanceof class_1657) return 0f;
      return super.method_57007(entity);
   }

   @Override
   public float method_55115(class_1927 explosion, class_1297 entity, float seenPercent) {
      if(entity instanceof class_1657) return 0f;
      return super.method_55115(explosion, entity, seenPercent);
   }

   @Override
   public Optional<Float> method_29555(class_1927 explosion, class_1922 reader, class_2338 pos, class_2680 state, class_3610 fluid) {
      // Empty only when both the state test and the fluid test are true; otherwise the larger of
      // the block's value and the fluid's value, so a block holding fluid uses whichever is
      // higher.
      return state.method_26215() && fluid.method_15769() ? Optional.empty() : Optional.of(Math.max(state.method_26204().method_9520(), fluid.method_15760()));
   }

   @Override
   public boolean method_29554(class_1927 explosion, class_1922 reader, class_2338 pos, class_2680 state, float power) {
      return false;
   }
}
