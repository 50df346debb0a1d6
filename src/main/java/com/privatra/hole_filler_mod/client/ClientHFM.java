/*
 * Client entry point. Init creates the client config file and starts watching it, then registers
 * the tick and tooltip handlers, the block-entity renderers, the menu screens, a HUD callback that
 * draws the ClientEvents overlays, and a model property for the throwable pack. CreateClientFile
 * must run before StartWatching, because it is what assigns HfmConfig.Client; until then that
 * static field is null.
 */
package com.privatra.hole_filler_mod.client;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.core.ModMenus;
import com.privatra.hole_filler_mod.core.ModTiles;
import com.privatra.hole_filler_mod.items.ItemPack;
import com.privatra.hole_filler_mod.renderer.TileAreaProtectionRenderer;
import com.privatra.hole_filler_mod.renderer.TileFillerRenderer;
import com.privatra.hole_filler_mod.screen.*;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.registry.menu.MenuRegistry;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import net.minecraft.class_5272;

public class ClientHFM {
    public static void Init(){
        HfmConfig.CreateClientFile();
        HfmConfig.Client.StartWatching(null);
        ClientEvents.Init();
        RegisterBlockEntityRenderers();
        RegisterScreens();
        // The graphics and tick-counter arguments are ignored; RenderOverlays fetches everything
        // it needs from the game instance.
        ClientGuiEvent.RENDER_HUD.register((graphics, tickCounter) -> ClientEvents.RenderOverlays());
        // Registers ItemPack::FillAmount as the value of the SELECTED model property for the
        // throwable pack, so the pack's item model can vary with that value.
        class_5272.method_27879(ModItems.throwable_pack.get(), ConditionalModelProperties.SELECTED, ItemPack::FillAmount);
    }

    /**
     * Binds each menu type to the screen that shows it.
     */
    static void RegisterScreens(){
        MenuRegistry.registerScreenFactory(ModMenus.filler_menu_simple.get(), FillerScreenSimple::new);
        MenuRegistry.registerScreenFactory(ModMenus.filler_menu_choice.get(), FillerScreenChoice::new);
        MenuRegistry.registerScreenFactory(ModMenus.filler_menu_smart.get(), FillerScreenSmart::new);
        MenuRegistry.registerScreenFactory(ModMenus.filler_menu_water.get(), FillerScreenWater::new);
        MenuRegistry.registerScreenFactory(ModMenus.filler_menu_lava.get(), FillerScreenLava::new);
        MenuRegistry.registerScreenFactory(ModMenus.filler_menu_light.get(), FillerScreenLight::new);
        MenuRegistry.registerScreenFactory(ModMenus.filler_menu_dark.get(), FillerScreenDark::new);
        MenuRegistry.registerScreenFactory(ModMenus.filler_menu_slice.get(), FillerScreenSlice::new);
        MenuRegistry.registerScreenFactory(ModMenus.pack_menu.get(), PackScreen::new);
    }

    /**
     * Pairs each block-entity type with its renderer factory; the area-protection tile and the
     * filler tile are the two given renderers here.
     */
    static void RegisterBlockEntityRenderers(){
        BlockEntityRendererRegistry.register(ModTiles.TILE_AREA_PROTECTION.get(), TileAreaProtectionRenderer::new);
        BlockEntityRendererRegistry.register(ModTiles.TileFiller.get(), TileFillerRenderer::new);
    }
}
