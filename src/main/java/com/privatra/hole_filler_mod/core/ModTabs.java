/*
 * Registers the mod's single creative tab through CreativeTabRegistry.create. It uses the
 * translatable text item_group.hole_filler_mod.tab and a supplier of a ModItems.filler stack.
 */
package com.privatra.hole_filler_mod.core;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public class ModTabs {
    public static final DeferredRegister<class_1761> TABS =
		DeferredRegister.create("hole_filler_mod", class_7924.field_44688);

    public static final RegistrySupplier<class_1761> tab = ModTabs.TABS.register("hfm_tab",  
    () -> CreativeTabRegistry.create(class_2561.method_43471("item_group.hole_filler_mod.tab"), 
    () -> new class_1799(ModItems.filler.get())));


}
