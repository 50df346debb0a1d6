/*
 * Declares every item of the mod on a deferred register for the item registry. The eight fillers
 * go through RegisterFiller and share SingleProp settings, each built with its own FillerType
 * constant. The pack and sync items call SingleProp directly, while the hole maker, catalysts and
 * core use Prop. The area protection block item builds its settings inline and wraps the block
 * from ModBlocks. Throwables() fixes the order of the eight fillers, and PackSlot uses that order
 * to map slot indexes to items.
 */
package com.privatra.hole_filler_mod.core;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.items.ItemCatalyst;
import com.privatra.hole_filler_mod.items.ItemFillerChoice;
import com.privatra.hole_filler_mod.items.ItemFillerDark;
import com.privatra.hole_filler_mod.items.ItemFillerLava;
import com.privatra.hole_filler_mod.items.ItemFillerLight;
import com.privatra.hole_filler_mod.items.ItemFillerSimple;
import com.privatra.hole_filler_mod.items.ItemFillerSlice;
import com.privatra.hole_filler_mod.items.ItemFillerSmart;
import com.privatra.hole_filler_mod.items.ItemFillerWater;
import com.privatra.hole_filler_mod.items.ItemHoleMaker;
import com.privatra.hole_filler_mod.items.ItemInventorySync;
import com.privatra.hole_filler_mod.items.ItemPack;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_7924;

public class ModItems {
    
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("hole_filler_mod", class_7924.field_41197);

    /**
     * The factory receives SingleProp(id), so this filler, like every filler below, gets
     * method_7889(1) and the mod tab.
     */
    public static final RegistrySupplier<class_1792>  filler = RegisterFiller("throwable_hole_filler", 
    (property) -> new ItemFillerSimple(property, FillerType.Basic));

    public static final RegistrySupplier<class_1792>  filler_choice = RegisterFiller("throwable_hole_filler_balanced", 
        (property) -> new ItemFillerChoice(property, FillerType.Choice));

    public static final RegistrySupplier<class_1792>  filler_smart = RegisterFiller("throwable_hole_filler_smart", 
        (property) -> new ItemFillerSmart(property, FillerType.Smart));

    public static final RegistrySupplier<class_1792>  filler_water = RegisterFiller("throwable_hole_filler_water", 
        (property) -> new ItemFillerWater(property, FillerType.Water));

    public static final RegistrySupplier<class_1792>  filler_lava = RegisterFiller("throwable_hole_filler_lava", 
    (property) -> new ItemFillerLava(property, FillerType.Lava));

    public static final RegistrySupplier<class_1792>  filler_light = RegisterFiller("throwable_hole_filler_light", 
    (property) -> new ItemFillerLight(property, FillerType.Light));

    public static final RegistrySupplier<class_1792>  filler_dark = RegisterFiller("throwable_hole_filler_dark", 
    (property) -> new ItemFillerDark(property, FillerType.Dark));

    public static final RegistrySupplier<class_1792> filler_slice = RegisterFiller("throwable_hole_filler_balanced_slice",
        (property) -> new ItemFillerSlice(property, FillerType.Slice));

    public static final RegistrySupplier<class_1792>  throwable_pack = ModItems.ITEMS.register("throwable_pack",  
    () -> new ItemPack(SingleProp("throwable_pack")));

    public static final RegistrySupplier<class_1792>  inventory_sync = ModItems.ITEMS.register("inventory_sync",  
    () -> new ItemInventorySync(SingleProp("inventory_sync")));

    public static final RegistrySupplier<class_1792>  maker = ModItems.ITEMS.register("throwable_hole_maker", 
        () -> new ItemHoleMaker(Prop("throwable_hole_maker")));

    /**
     * The three catalysts differ only in the number passed to ItemCatalyst: 2 for catalyst_1, 1
     * for catalyst_2 and 0 for catalyst_3.
     */
    public static final RegistrySupplier<class_1792> catalyst_1 = ModItems.ITEMS.register("catalyst_1", 
        () -> new ItemCatalyst(Prop("catalyst_1"), 2));
    public static final RegistrySupplier<class_1792> catalyst_2 = ModItems.ITEMS.register("catalyst_2", 
        () -> new ItemCatalyst(Prop("catalyst_2"), 1));
    public static final RegistrySupplier<class_1792> catalyst_3 = ModItems.ITEMS.register("catalyst_3", 
        () -> new ItemCatalyst(Prop("catalyst_3"), 0));

    /**
     * A plain class_1792 with no subclass. Because it uses Prop, no method_7889 value is set here.
     */
    public static final RegistrySupplier<class_1792> filler_core = ModItems.ITEMS.register("filler_core",
        () -> new class_1792(Prop("filler_core")));
    

    /**
     * ModBlocks.block_area_protection.get() runs inside the supplier, so the block is read only
     * when this supplier is invoked, not when ModItems loads. The settings are built inline with
     * method_7889(64) instead of through Prop.
     */
    public static final RegistrySupplier<class_1792> block_area_protection = ModItems.ITEMS.register("block_area_protection",
        () -> new class_1747(ModBlocks.block_area_protection.get(),
        new class_1792.class_1793().method_7889(64).arch$tab(ModTabs.tab)
        .method_63686(H.ResKey("block_area_protection"))));


    /**
     * Unlike ModBlocks.Register, the factory receives finished settings. Each call site binds the
     * filler's FillerType inside its own lambda.
     */
    public static RegistrySupplier<class_1792> RegisterFiller(String id, Function<class_1792.class_1793, class_1792> factory) {
        return ITEMS.register(id, () -> factory.apply(
            SingleProp(id)
        ));
    }

    /**
     * Starts a new class_1793 on each call and sets method_7889(1), the tab from ModTabs.tab, and
     * the key for id.
     */
    static class_1792.class_1793 SingleProp(String id) {
        return new class_1792.class_1793()
        .method_7889(1)
        .arch$tab(ModTabs.tab)
        .method_63686(H.ResKey(id));
    }

    /**
     * Same as SingleProp but without method_7889, so that setting keeps its default.
     */
    static class_1792.class_1793 Prop(String id) {
        return new class_1792.class_1793()
        .arch$tab(ModTabs.tab)
        .method_63686(H.ResKey(id));
    }

    /**
     * The order is fixed, and positions 0 to 7 are the slot indexes PackSlot checks against.
     * Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
     */
    public static final List<class_1792> Throwables() {
        return Arrays.asList(
            filler.get(),
            filler_choice.get(),
            filler_smart.get(),
            filler_water.get(), 
            filler_lava.get(), 
            filler_light.get(),
            filler_dark.get(),
            filler_slice.get()
        );
    }
}
