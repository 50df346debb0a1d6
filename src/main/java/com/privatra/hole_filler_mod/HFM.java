/*
 * Registers every content type and then starts the config, one-way block, network and event setup
 * in a fixed order, so these run with the registries already in place. Log is the shared console
 * output, with a mod prefix added to each message.
 */
package com.privatra.hole_filler_mod;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.core.ModItemEntities;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.core.ModMenus;
import com.privatra.hole_filler_mod.core.ModTabs;
import com.privatra.hole_filler_mod.core.ModTiles;
import com.privatra.hole_filler_mod.data_types.OneWayBlocks;
import com.privatra.hole_filler_mod.events.HfmEvents;
import com.privatra.hole_filler_mod.network.HfmNetwork;

/**
 * Common start, called by the loader on both sides before the client start.
 */
public class HFM {
    /**
     * Blocks come before the items and tiles whose suppliers resolve them; the tab before the
     * items that name it.
     */
    public static void Init() {
        ModBlocks.BLOCKS.register();
        ModTabs.TABS.register();
        ModItems.ITEMS.register();
        ModTiles.TILES.register();
        ModItemEntities.ITEM_ENTITIES.register();
        ModMenus.MENUS.register();

        // Config and the later setup steps run only after all six registries are registered.
        HfmConfig.Init();
        OneWayBlocks.Init();
        HfmNetwork.Init();
        HfmEvents.Init();
    }

    /**
     * Writes to standard output, not to a logger, so messages go wherever the process sends
     * stdout.
     */
    public static void Log(String message) {
        System.out.println("[hole_filler_mod] " + message);
    }
}
