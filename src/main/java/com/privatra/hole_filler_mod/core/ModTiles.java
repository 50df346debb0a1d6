/*
 * Registers block entity types, each bound to the blocks it may belong to. Register takes an id, a
 * tile constructor and one or more block suppliers, and builds a class_2591 from the factory and
 * the set of those blocks.
 */
package com.privatra.hole_filler_mod.core;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.tiles.TileAreaProtection;
import com.privatra.hole_filler_mod.tiles.TileFillerBase;
import com.privatra.hole_filler_mod.tiles.TileFillerLight;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Arrays;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7924;

public class ModTiles {
    public static final DeferredRegister<class_2591<?>> TILES = DeferredRegister.create("hole_filler_mod", class_7924.field_41255);

    public static final RegistrySupplier<class_2591<TileFillerBase>> TileFiller = Register("tile_hole_filler", TileFillerBase::new, ModBlocks.hole_filler_block);

    public static final RegistrySupplier<class_2591<TileFillerLight>> TileFillerLight = Register("tile_hole_filler_light", TileFillerLight::new, ModBlocks.hole_filler_block_light);

    public static final RegistrySupplier<class_2591<TileAreaProtection>> TILE_AREA_PROTECTION = Register("tile_area_protection", TileAreaProtection::new, ModBlocks.block_area_protection);

    /**
     * The block suppliers are resolved with get() only inside the registration lambda, so
     * ModBlocks entries are read when the register runs, not when ModTiles loads. Collecting to a
     * set drops duplicate blocks, and passing no blocks yields an empty set.
     */
    static <T extends class_2586> RegistrySupplier<class_2591<T>> Register(String id, 
    class_2591.class_5559<T> factory, RegistrySupplier<class_2248>... blocks) {
        // This register is keyed by H.ResLoc(id), while the other registers here are given the
        // bare id string.
        final class_2960 rl = H.ResLoc(id);

        return TILES.register(rl, () ->
            new class_2591<T>(
                factory,
                Arrays.stream(blocks).map(Supplier::get).collect(Collectors.toSet())
            )
        );
    }
}
