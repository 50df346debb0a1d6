package com.privatra.hole_filler_mod.client;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModTiles;
import com.privatra.hole_filler_mod.renderer.TileAreaProtectionRenderer;
import com.privatra.hole_filler_mod.renderer.TileFillerRenderer;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import net.minecraft.class_2591;

public class ClientHFM {
    /**
     * The client config is created and watched before events and renderers are registered, so
     * GetClientData is non-null when they run.
     */
    public static void Init(){
        HfmConfig.CreateClientFile();
        HfmConfig.Client.StartWatching(null);
        ClientEvents.Init();
        RegisterBlockEntityRenderers();
    }

    /**
     * Binds each block entity type to a factory that builds its renderer from the renderer
     * context.
     */
    static void RegisterBlockEntityRenderers(){
        BlockEntityRendererRegistry.register((class_2591)ModTiles.TILE_AREA_PROTECTION.get(), (context) -> {
            return new TileAreaProtectionRenderer(context);
        });
        BlockEntityRendererRegistry.register((class_2591)ModTiles.TileFiller.get(), (context) -> {
            return new TileFillerRenderer(context);
        });
    }
}
