/*
 * Gives a vein block the same empty shapes, render type and accepting hooks as BlockFillerLight,
 * but with no block entity. Because it extends BlockVein, GetVein includes it in a vein. It is not
 * a BlockFillerBase, so it is never listed as a controller.
 */
package com.privatra.hole_filler_mod.block;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class BlockLight extends BlockVein {
    public BlockLight(class_4970.class_2251 properties) {
        super(properties);
    }

    public class_265 method_26159(class_2680 state, class_1922 reader, class_2338 pos, class_3726 context) {
        // Noncollidable and fully clear as close to ghost mode I can get, short of quark's ghost mode.
        return class_259.method_1073();
    }
    
    /**
     * Returns the same empty shape as method_26159 above.
     */
    public class_265 method_9530(class_2680 state, class_1922 worldIn, class_2338 pos, class_3726 context) {
      return class_259.method_1073();
    }

    public class_2464 method_9604(class_2680 blockState) {
        return class_2464.field_11455;
    }

    public boolean method_9526(class_2680 state) {
        return true;
    }

    public boolean method_9616(class_2680 state, class_1750 useContext) {
        return true;
    }

    public boolean method_22358(class_2680 state, class_3611 fluid) {
        return true;
    }
}
