/*
 * Checks the throwable pack end to end. The first test covers where fillers land in the pack, how
 * Control+use cycles the selection and drives the model property, and that a plain use throws the
 * selection. The second test links a chest with the sync item and shows that a pack holding it
 * draws the fill from that chest. fillPack is shared by both tests: it opens the pack screen with
 * a Shift-use and Shift-clicks every filled inventory slot. It returns the open PackMenu, so
 * callers must close the screen themselves when they need the hand free.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.client.ConditionalModelProperties;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.config.ServerConfigData;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.menu.PackMenu;
import com.privatra.hole_filler_mod.screen.FillerScreenSimple;
import com.privatra.hole_filler_mod.screen.PackScreen;

import net.minecraft.class_11909;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_332;
import net.minecraft.class_5272;
import net.minecraft.class_6395;

import org.junit.jupiter.api.Test;

class FillerPackTest {
    /** Job 12: fillers go into their own pack slots, Control+use cycles the selection, use throws it. */
    @Test
    void packStoresCyclesThrowsAndOpensSettings() {
        class_2338 origin = reset();
        pit(origin, 1);
        hold(new class_1799(ModItems.throwable_pack.get()));
        give(new class_1799(ModItems.filler.get()));
        give(new class_1799(ModItems.filler_water.get()));
        give(new class_1799(ModItems.inventory_sync.get()));
        give(new class_1799(class_1802.field_8831, 5));

        PackMenu menu = fillPack();
        // Each kind has a fixed pack slot: slot 0 for the plain filler, 3 for the water filler and
        // 8 for the sync item.
        assertEquals(ModItems.filler.get(), menu.packInv.method_5438(0).method_7909());
        assertEquals(ModItems.filler_water.get(), menu.packInv.method_5438(3).method_7909());
        assertEquals(ModItems.inventory_sync.get(), menu.packInv.method_5438(8).method_7909());
        assertEquals(class_1802.field_8831, PLAYER.method_31548().method_5438(4).method_7909()); // dirt fits no pack slot
        // Menu slots from 36 up are the pack's own. Slot 36 refuses the water filler and slot 44,
        // the pack's slot 8, refuses the plain filler.
        assertFalse(menu.method_7611(36).method_7680(new class_1799(ModItems.filler_water.get())));
        assertFalse(menu.method_7611(44).method_7680(new class_1799(ModItems.filler.get())));
        class_332 frame = new class_332();
        // Rendering one frame into a fresh context lets the test count the textures drawn.
        CLIENT.field_1755.method_47413(frame, 0, 0, 1f);
        assertEquals(1, frame.textures.size(), "the panel is drawn once a frame");
        CLIENT.field_1755.method_25419();

        class_6395 model = class_5272.get(ModItems.throwable_pack.get(), ConditionalModelProperties.SELECTED);
        // The SELECTED property gives 0.1 while the plain filler in slot 0 is selected.
        assertEquals(0.1f, model.unclampedCall(PLAYER.method_6047(), null, null, 0));
        keys(CONTROL);
        PLAYER.useItem(class_1268.field_5808);
        assertTrue(PLAYER.overlayMessages.getLast().getString().matches("Selected: §.Water Hole Filler"),
            PLAYER.overlayMessages.getLast().getString());
        // One Control+use moves the selection to the water filler, and the property becomes 0.4.
        assertEquals(0.4f, model.unclampedCall(PLAYER.method_6047(), null, null, 0));
        PLAYER.useItem(class_1268.field_5808);
        // With only two fillers stored, a second cycle wraps back to the plain filler.
        assertEquals(0.1f, model.unclampedCall(PLAYER.method_6047(), null, null, 0));

        keys();
        // A plain use throws the selected plain filler, which fills the one-deep pit.
        PLAYER.useItem(class_1268.field_5808);
        assertTrue(tickUntilFilled(origin, 1, class_2246.field_10566, 2000));

        // Control, Shift and Alt together with sneaking open the settings screen of the selected
        // filler instead of throwing it.
        keys(CONTROL, SHIFT, ALT);
        PLAYER.setSneaking(true);
        PLAYER.useItem(class_1268.field_5808);
        assertInstanceOf(FillerScreenSimple.class, CLIENT.field_1755);
    }

    /** Job 13: the sync item links a container; a pack holding it takes the filler's blocks from there. */
    @Test
    void syncedPackTakesBlocksFromTheLinkedChest() {
        class_2338 origin = reset();
        pit(origin, 1);
        class_2338 chest = origin.method_10069(3, 2, 3);
        set(chest, class_2246.CHEST);
        ((class_1263) WORLD.method_8321(chest)).method_5447(0, new class_1799(class_1802.field_8831, 12));
        hold(new class_1799(ModItems.inventory_sync.get()));
        // The pit floor isn't a container, so linking to it is refused.
        PLAYER.useItemOn(origin, class_2350.field_11036, class_1268.field_5808);
        assertEquals("Invalid Inventory", PLAYER.overlayMessages.getLast().getString());
        PLAYER.useItemOn(chest, class_2350.field_11036, class_1268.field_5808);
        assertEquals("§dSynced: Chest", PLAYER.overlayMessages.getLast().getString());

        // The linked sync stack is kept before hold replaces it, then given back so fillPack moves
        // it into the pack.
        class_1799 sync = PLAYER.method_6047();
        hold(new class_1799(ModItems.throwable_pack.get()));
        give(sync);
        give(new class_1799(ModItems.filler.get()));
        fillPack();
        CLIENT.field_1755.method_25419();

        ServerConfigData.ServerEnforced server = HfmConfig.GetServerData().server_enforced;
        // With free dirt off, the fill has to pay in real blocks, which can only come from the
        // chest.
        server.allow_free_dirt.value = false;
        try {
            keys();
            PLAYER.useItem(class_1268.field_5808);
            assertTrue(tickUntilFilled(origin, 1, class_2246.field_10566, 2000));
        } finally {
            server.allow_free_dirt.value = true;
        }
        // all nine cells from the chest, the cell the filler struck included
        assertEquals(3, ((class_1263) WORLD.method_8321(chest)).method_5438(0).method_7947());
    }

    /** Shift+use opens the pack screen; a Shift-click on each filled inventory slot moves its stack. */
    static PackMenu fillPack() {
        // Sneaking with Shift held makes the use open the pack screen rather than throw.
        PLAYER.setSneaking(true);
        keys(SHIFT);
        PLAYER.useItem(class_1268.field_5808);
        PLAYER.setSneaking(false);
        PackScreen screen = assertInstanceOf(PackScreen.class, CLIENT.field_1755);
        // The first 36 menu slots are the player inventory, and empty ones are skipped.
        for (class_1735 slot : screen.method_17577().field_7761.subList(0, 36)) {
            if (!slot.method_7681()) continue;
            // The panel is centred, 176 wide and 152 tall. The slot's offset plus 8 puts the click
            // inside the slot, and a Shift press moves its stack.
            screen.method_25402(new class_11909((screen.field_22789 - 176) / 2 + slot.field_7873 + 8,
                (screen.field_22790 - 152) / 2 + slot.field_7872 + 8), false);
        }
        return (PackMenu) PLAYER.field_7512;
    }
}
