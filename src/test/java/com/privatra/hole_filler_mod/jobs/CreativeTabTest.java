/*
 * Checks that the mod's creative tab lists the mod's 16 items, shows the filler as its icon and
 * carries the expected title.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.core.ModTabs;

import dev.architectury.registry.registries.RegistrySupplier;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
    @Test
    void theTabListsEveryItemOfTheMod() throws Exception {
        reset();
        class_1761 tab = ModTabs.tab.get();
        List<class_1792> listed = tab.method_47313().stream().map(class_1799::method_7909).toList();
        // The fixed count means an item added to or removed from the tab needs this number
        // changed.
        assertEquals(16, listed.size());
        // Reflection walks the public fields of ModItems and checks that each registry supplier's
        // item is listed. A failure names the item's id, so an item left out of the tab is caught
        // here.
        for (Field f : ModItems.class.getFields())
            if (f.get(null) instanceof RegistrySupplier<?> item) assertTrue(listed.contains(item.get()), item.getId().toString());
        assertEquals(ModItems.filler.get(), tab.method_7747().method_7909());
        assertEquals("Hole Filler", tab.method_7737().getString());
    }
}
