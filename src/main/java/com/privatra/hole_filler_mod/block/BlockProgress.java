/*
 * Declares a block whose only state value is a progress from 0 to MAX_PROGRESS, which is 23,
 * giving a STAGE_COUNT of 24 stages. The default state starts at 0.
 */
package com.privatra.hole_filler_mod.block;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

public class BlockProgress extends class_2248 {
    public static final int MAX_PROGRESS = 23;
    public static final int STAGE_COUNT = MAX_PROGRESS + 1;

    public static final class_2758 Progress = class_2758.method_11867("progress", 0, MAX_PROGRESS);

    public BlockProgress(class_4970.class_2251 prop) {
        super(prop);
        this.method_9590(this.field_10647.method_11664().method_11657(Progress, 0));
    }

    /**
     * Registers Progress so the constructor can set its default value.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{Progress});
    }
}
