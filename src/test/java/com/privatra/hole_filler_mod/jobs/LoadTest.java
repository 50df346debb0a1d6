/*
 * Checks that after reset() every public RegistrySupplier field of the six mod holder classes
 * resolves, through the registry key paired with its class in keys, to the very object the
 * supplier returns, and that each class has the expected number of such fields. Each menu must
 * also have a screen factory. The two tile types must have a renderer, throwable_pack must have
 * the SELECTED item property, and the filler's tooltip must have more than one line.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.core.*;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.RegistrySupplier;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_5321;
import net.minecraft.class_3917;
import net.minecraft.class_5272;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    @SuppressWarnings("unchecked")
    void startsRegisterEveryEntryAndTheClientParts() throws Exception {
        reset();
        Map<Class<?>, Object> keys = Map.of(ModBlocks.class, class_7924.field_41254, ModItems.class, class_7924.field_41197,
                ModTiles.class, class_7924.field_41255, ModItemEntities.class, class_7924.field_41266,
                ModMenus.class, class_7924.field_41207, ModTabs.class, class_7924.field_44688);
        Map<Class<?>, Integer> counts = Map.of(ModBlocks.class, 8, ModItems.class, 16, ModTiles.class, 3,
                ModItemEntities.class, 9, ModMenus.class, 9, ModTabs.class, 1);
        for (var e : keys.entrySet()) {
            int n = 0;
            for (Field f : e.getKey().getFields()) {
                // f.get(null) reads static fields only, so every public field of these classes
                // must be static or this throws. Public fields that hold anything but a
                // RegistrySupplier are skipped and not counted.
                if (!(f.get(null) instanceof RegistrySupplier<?> s)) continue;
                class_2378<Object> registry = class_7923.byKey((class_5321<class_2378<Object>>) e.getValue());
                // assertSame rather than assertEquals: the registry must hold the identical
                // instance under the supplier's id, not just an equal one.
                assertSame(s.get(), registry.method_10223(s.getId()).orElseThrow().comp_349(), s.getId().toString());
                if (e.getKey() == ModMenus.class) assertNotNull(MenuRegistry.getScreenFactory((class_3917<?>) s.get()), s.getId() + " screen");
                n++;
            }
            // A field added to or removed from a holder class must be matched here, e.g. a ninth
            // block supplier makes ModBlocks need 9.
            assertEquals(counts.get(e.getKey()), n, e.getKey().getSimpleName());
        }
        assertNotNull(BlockEntityRendererRegistry.get((class_2591<?>) ModTiles.TileFiller.get()));
        assertNotNull(BlockEntityRendererRegistry.get((class_2591<?>) ModTiles.TILE_AREA_PROTECTION.get()));
        assertNotNull(class_5272.get(ModItems.throwable_pack.get(), com.privatra.hole_filler_mod.client.ConditionalModelProperties.SELECTED));
        assertTrue(CLIENT.tooltipOf(new class_1799(ModItems.filler.get())).size() > 1, "tooltip event");
    }
}
