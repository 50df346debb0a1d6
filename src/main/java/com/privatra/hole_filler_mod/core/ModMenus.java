/*
 * Registers one menu type for each filler menu and one for the pack menu, all with the feature set
 * class_7701.field_40183. Each filler menu type is built from a constructor reference to the same
 * classes that FillerMenuProvider creates directly. The pack menu type instead uses
 * PackMenu.createContainerClientSide, the counterpart of the createContainerServerSide call in
 * PackProvider.
 */
package com.privatra.hole_filler_mod.core;

import com.privatra.hole_filler_mod.menu.FillerMenuChoice;
import com.privatra.hole_filler_mod.menu.FillerMenuDark;
import com.privatra.hole_filler_mod.menu.FillerMenuLava;
import com.privatra.hole_filler_mod.menu.FillerMenuLight;
import com.privatra.hole_filler_mod.menu.FillerMenuSimple;
import com.privatra.hole_filler_mod.menu.FillerMenuSlice;
import com.privatra.hole_filler_mod.menu.FillerMenuSmart;
import com.privatra.hole_filler_mod.menu.FillerMenuWater;
import com.privatra.hole_filler_mod.menu.PackMenu;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7924;

public class ModMenus {

    public static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("hole_filler_mod", class_7924.field_41207);

    /**
     * FillerMenuSimple::new must fit the factory interface class_3917 expects. If that menu's
     * constructor signature changes, this reference stops compiling, as do the seven below it.
     */
    public static final RegistrySupplier<class_3917<FillerMenuSimple>> filler_menu_simple =
    ModMenus.MENUS.register("filler_menu_simple", 
    () ->  new class_3917<FillerMenuSimple>(FillerMenuSimple::new, class_7701.field_40183));
    
    public static final RegistrySupplier<class_3917<FillerMenuChoice>> filler_menu_choice =
    ModMenus.MENUS.register("filler_menu_choice", 
    () ->  new class_3917<FillerMenuChoice>(FillerMenuChoice::new, class_7701.field_40183));

    public static final RegistrySupplier<class_3917<FillerMenuSmart>> filler_menu_smart =
    ModMenus.MENUS.register("filler_menu_smart", 
    () ->  new class_3917<FillerMenuSmart>(FillerMenuSmart::new, class_7701.field_40183));

    public static final RegistrySupplier<class_3917<FillerMenuWater>> filler_menu_water =
    ModMenus.MENUS.register("filler_menu_water", 
    () ->  new class_3917<FillerMenuWater>(FillerMenuWater::new, class_7701.field_40183));

    public static final RegistrySupplier<class_3917<FillerMenuLava>> filler_menu_lava =
    ModMenus.MENUS.register("filler_menu_lava", 
    () ->  new class_3917<FillerMenuLava>(FillerMenuLava::new, class_7701.field_40183));

    public static final RegistrySupplier<class_3917<FillerMenuLight>> filler_menu_light =
    ModMenus.MENUS.register("filler_menu_light", 
    () ->  new class_3917<FillerMenuLight>(FillerMenuLight::new, class_7701.field_40183));

    public static final RegistrySupplier<class_3917<FillerMenuDark>> filler_menu_dark =
    ModMenus.MENUS.register("filler_menu_dark", 
    () ->  new class_3917<FillerMenuDark>(FillerMenuDark::new, class_7701.field_40183));

    public static final RegistrySupplier<class_3917<FillerMenuSlice>> filler_menu_slice =
    ModMenus.MENUS.register("filler_menu_slice", 
    () ->  new class_3917<FillerMenuSlice>(FillerMenuSlice::new, class_7701.field_40183));

    /**
     * The pack menu is the only one given a named static factory instead of a constructor
     * reference.
     */
    public static final RegistrySupplier<class_3917<PackMenu>> pack_menu =
    ModMenus.MENUS.register("pack_menu", 
    () -> new class_3917<PackMenu>(PackMenu::createContainerClientSide, class_7701.field_40183));

}
