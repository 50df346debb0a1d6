/*
 * Declares the mod's blocks on a deferred register for the block registry under the
 * hole_filler_mod namespace. Most entries go through Register, which gives each factory the shared
 * BaseProperty settings plus a key built from the same id. light_block and sync_highlight_block
 * build their own settings by copying other vanilla blocks. Every block constructor sits inside a
 * supplier lambda, so it runs only when the register invokes it.
 */
package com.privatra.hole_filler_mod.core;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.block.BlockAreaProtection;
import com.privatra.hole_filler_mod.block.BlockCuring;
import com.privatra.hole_filler_mod.block.BlockFillerBase;
import com.privatra.hole_filler_mod.block.BlockFillerLight;
import com.privatra.hole_filler_mod.block.BlockLight;
import com.privatra.hole_filler_mod.block.BlockProgress;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Function;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

public class ModBlocks {

    public static DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("hole_filler_mod", class_7924.field_41254);

    /**
     * BaseProperty copies its settings from this block through method_9630.
     */
    public static final class_2248 CopyBlock = class_2246.field_27159;
    /**
     * Register calls this inside each supplier, so every block starts its own chain from
     * CopyBlock. The lambda given to method_26236 returns false for any state, level and position.
     */
    public static class_4970.class_2251 BaseProperty() {
        return class_4970.class_2251.method_9630(CopyBlock).method_26236((state, level, pos) -> false);
    }

    public static final RegistrySupplier<class_2248>  hole_filler_block = Register("hole_filler_block", BlockFillerBase::new);

    public static final RegistrySupplier<class_2248>  hole_filler_block_light = Register("hole_filler_block_light", BlockFillerLight::new);

    public static final RegistrySupplier<class_2248>  curing_block = Register("curing_block", BlockCuring::new);

    public static final RegistrySupplier<class_2248>  block_area_protection = Register("block_area_protection", BlockAreaProtection::new);

    /**
     * This entry is built by hand because it copies a different vanilla block and chains extra
     * settings. method_9631 returns 15 for every state, and both position lambdas return false.
     */
    public static final RegistrySupplier<BlockLight> light_block = ModBlocks.BLOCKS.register("light_block", 
    () -> new BlockLight(
        class_4970.class_2251.method_9630(class_2246.field_10466).method_26236((state, level, pos) -> false)
            .method_22488()
            .method_9634()
            .method_9631(state -> 15)
            .method_26243((state, level, pos) -> false) 
            .method_9618()
            .method_63500(H.ResKey("light_block"))
    ));

    public static final RegistrySupplier<class_2248> block_progress = Register("block_progress", BlockProgress::new);

    /**
     * A plain class_2248 copied from a third vanilla block. It does not get BaseProperty's
     * method_26236 lambda.
     */
    public static final RegistrySupplier<class_2248> sync_highlight_block = ModBlocks.BLOCKS.register("sync_highlight_block", 
    () -> new class_2248(
        class_4970.class_2251.method_9630(class_2246.field_10033)
        .method_63500(H.ResKey("sync_highlight_block"))
    ));

    public static final RegistrySupplier<class_2248> block_overlay = Register("block_overlay", class_2248::new);

    /**
     * One id serves as both the registry entry name and the argument to H.ResKey for method_63500,
     * so the two cannot drift apart. The factory and BaseProperty run only when the supplier is
     * invoked.
     */
    public static RegistrySupplier<class_2248> Register(String id, Function<class_4970.class_2251, class_2248> factory) {
        return BLOCKS.register(id, () -> factory.apply(
            BaseProperty()
            .method_63500(H.ResKey(id))
        ));
    }
}
