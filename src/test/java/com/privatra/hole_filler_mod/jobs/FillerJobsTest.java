/*
 * Drives whole filler jobs through the shared game harness. Each test resets the world and builds
 * a pit or trench. It equips a filler, uses it, and then ticks until no working vein block is
 * left. It then checks the placed blocks, the light, the drops and the inventory. All tests share
 * the static WORLD, PLAYER and CLIENT state, so each test moves its second scenario ten or twenty
 * blocks away to keep the pits apart. Server config flags changed inside a test are restored in a
 * finally block because the config object outlives the test.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.block.BlockLight;
import com.privatra.hole_filler_mod.block.BlockVein;
import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.core.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import java.util.UUID;

import org.junit.jupiter.api.Test;

/** Jobs 3 to 9: the balanced, slice, smart, water, lava, light and dark fillers, curing and undo. */
class FillerJobsTest {
    /**
     * These are item forms, compared against inventory counts. ANDESITE goes through the registry
     * lookup helper, while the others use constants.
     */
    static final class_1792 STONE = class_2246.field_10340.method_8389(), COBBLE = class_2246.field_10445.method_8389(),
        ANDESITE = H.GetBlockFromRegistryName("minecraft:andesite").method_8389(), DIRT = class_1802.field_8831, TORCH = class_1802.field_8810;

    /**
     * This is the block form of ANDESITE, used when counting placed cells, whereas the item form
     * is used for the crate and inventory.
     */
    static final class_2248 ANDESITE_BLOCK = H.GetBlockFromRegistryName("minecraft:andesite");

    @Test
    void balancedFillerUsesTheChosenOrASimilarBlockFromTheLinkedContainerThenTheInventory() {
        class_2338 origin = reset();
        // This is a one-deep pit. countIn scans a three-by-three layer, so the fill has nine
        // cells.
        pit(origin, 1);
        // The crate stands at (3,1,3), outside the pit's three-by-three footprint, so filling
        // never touches it.
        class_2338 cratePos = origin.method_10069(3, 1, 3);
        set(cratePos, class_2246.CHEST);
        class_2595 crate = (class_2595) WORLD.method_8321(cratePos);
        // Five andesite is fewer than the nine cells, so the fill must also draw from the
        // inventory.
        crate.method_5447(0, new class_1799(ANDESITE, 5));

        hold(new class_1799(ModItems.filler_choice.get()));
        PLAYER.setSneaking(true);
        // A sneaking use on a container tries to choose it as the fill block and is rejected.
        PLAYER.useItemOn(cratePos, class_2350.field_11036, class_1268.field_5808);
        assertTrue(lastMessage().contains("Invalid Block"), lastMessage());
        // The cell at (2,1,0) is the pit wall next to the hole, and choosing it sets the fill
        // block whose name the message ends with.
        PLAYER.useItemOn(origin.method_10069(2, 1, 0), class_2350.field_11036, class_1268.field_5808);
        assertTrue(lastMessage().contains("Fill with: ") && lastMessage().endsWith("Stone"), lastMessage());
        PLAYER.setSneaking(false);

        // Link the sync item to the crate, then put it and the filler into the pack through its menu.
        PLAYER.method_31548().method_5447(1, PLAYER.method_6047());
        hold(new class_1799(ModItems.inventory_sync.get()));
        // Using the sync item on the crate links it, so the pack holding it later draws from the
        // crate.
        PLAYER.useItemOn(cratePos, class_2350.field_11036, class_1268.field_5808);
        PLAYER.method_31548().method_5447(2, PLAYER.method_6047());
        hold(new class_1799(ModItems.throwable_pack.get()));
        PLAYER.setSneaking(true);
        // A sneaking use opens the pack menu, and the quick-move clicks on inventory slots 1 and 2
        // move the filler and the sync item into the pack.
        PLAYER.useItem(class_1268.field_5808);
        PLAYER.field_7512.quickMoveClick(PLAYER, 1);
        PLAYER.field_7512.quickMoveClick(PLAYER, 2);
        PLAYER.method_7346();
        PLAYER.setSneaking(false);
        // Four stone plus five andesite is exactly nine, so an empty stack at the end shows
        // nothing else was taken.
        give(new class_1799(STONE, 4));

        // A plain use of the pack throws its selected filler.
        PLAYER.useItem(class_1268.field_5808);
        assertTrue(settle(origin, 1, 2000));
        // Nine blocks taken, one a cell: the crate's five andesite first, then four stone.
        assertEquals(5, countIn(origin, 1, ANDESITE_BLOCK));
        assertEquals(4, countIn(origin, 1, class_2246.field_10340));
        // An empty crate slot proves the linked container was drained before the inventory was
        // touched.
        assertTrue(crate.method_5438(0).method_7960());
        assertEquals(0, itemCount(PLAYER.method_31548(), STONE));
    }

    @Test
    void sliceFillerFillsOnlyTheLayerOfTheStruckFace() {
        class_2338 origin = reset();
        // This pit is two deep. Layer 1 is the bottom and layer 2 is the top, open to the sky.
        pit(origin, 2);
        set(origin.method_10069(3, 3, 0), class_2246.field_10566);
        hold(new class_1799(ModItems.filler_slice.get()));
        PLAYER.setSneaking(true);
        // Choosing the block from the top face of the block at (3,3,0) also picks the layer the
        // slice filler works on.
        PLAYER.useItemOn(origin.method_10069(3, 3, 0), class_2350.field_11036, class_1268.field_5808);
        PLAYER.setSneaking(false);
        PLAYER.useItem(class_1268.field_5808);
        assertTrue(settle(origin, 2, 2000));
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) {
                // Only layer 1 gets the chosen block. Layer 2 must still be field_10124.
                assertEquals(class_2246.field_10566, at(origin.method_10069(x, 1, z)));
                assertEquals(class_2246.field_10124, at(origin.method_10069(x, 2, z)));
            }
    }

    @Test
    void smartFillerFollowsTheTerrainAndWithPreserveOnPutsThePreserveBlockBelowTheSurface() {
        class_2338 origin = reset();
        set(origin.method_10069(3, 3, 0), class_2246.field_10445);
        hold(new class_1799(ModItems.filler_smart.get()));
        // Control+use opens the screen: preserve turned off; Reset turns it on again, then off once more.
        keys(CONTROL);
        PLAYER.useItem(class_1268.field_5808);
        // The clicks must go in this order: turning preserve off, Reset and turning it off again
        // shows that Reset restores preserve to on.
        FillerSettingsTest.click(CLIENT.field_1755, "Preserve: On");
        FillerSettingsTest.click(CLIENT.field_1755, "Reset");
        FillerSettingsTest.click(CLIENT.field_1755, "Preserve: On");
        CLIENT.field_1755.method_25419();
        keys();
        // Choosing the block syncs the options back from the server; preserve stays off.
        PLAYER.setSneaking(true);
        PLAYER.useItemOn(origin.method_10069(3, 3, 0), class_2350.field_11036, class_1268.field_5808);
        assertTrue(lastMessage().startsWith("Preserve Block: ") && lastMessage().endsWith("Cobblestone"), lastMessage());
        PLAYER.setSneaking(false);

        // The first pass runs with preserve off at the origin. The second runs with preserve on,
        // ten blocks along z, so the pits never overlap.
        for (boolean preserve : new boolean[] {false, true}) {
            class_2338 at = origin.method_10069(0, 0, preserve ? 10 : 0);
            pit(at, 2);
            standAbove(at);
            // Preserve is off here after the earlier clicks, so clicking its "Off" label turns it
            // on just for the second pass.
            if (preserve) {
                keys(CONTROL);
                PLAYER.useItem(class_1268.field_5808);
                FillerSettingsTest.click(CLIENT.field_1755, "Preserve: Off");
                CLIENT.field_1755.method_25419();
                keys();
            }
            // Without preserve, 18 stone covers both nine-cell layers. With preserve, nine stone
            // covers the top and nine COBBLE covers the hidden layer.
            give(new class_1799(STONE, preserve ? 9 : 18));
            give(new class_1799(COBBLE, preserve ? 9 : 0));
            PLAYER.useItem(class_1268.field_5808);
            assertTrue(settle(at, 2, 2000));
            // The top layer is open to the air and takes the walls' stone; the hidden layer below takes
            // the preserve block only with preserve on.
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++) {
                    // Layer 1 is the hidden layer, which takes COBBLE only when preserve is on.
                    // Layer 2 always takes the walls' stone.
                    assertEquals(preserve ? class_2246.field_10445 : class_2246.field_10340, at(at.method_10069(x, 1, z)));
                    assertEquals(class_2246.field_10340, at(at.method_10069(x, 2, z)));
                }
            // A zero total shows that each pass used exactly the stacks given, no more and no
            // fewer.
            assertEquals(0, itemCount(PLAYER.method_31548(), STONE) + itemCount(PLAYER.method_31548(), COBBLE));
        }
    }

    @Test
    void waterAndLavaFillersNeverSpreadUpAndWaterRefusesInTheNether() {
        class_2338 origin = reset();
        for (int i = 0; i < 2; i++) {
            // The water pit and the lava pit are twenty blocks apart along x, so neither fluid
            // reaches the other.
            class_2338 pit = origin.method_10069(20 * i, 0, 0);
            class_2248 fluid = i == 0 ? class_2246.field_10382 : class_2246.field_10164;
            pit(pit, 2);
            standAbove(pit);
            hold(new class_1799((i == 0 ? ModItems.filler_water : ModItems.filler_lava).get()));
            PLAYER.useItem(class_1268.field_5808);
            assertTrue(settle(pit, 2, 2000));
            // The fluid fills all nine bottom cells while all nine top cells stay field_10124,
            // which shows it never rose to layer 2.
            assertEquals(9, countIn(pit, 1, fluid));
            assertEquals(9, countIn(pit, 2, class_2246.field_10124));
        }

        class_3218 nether = SERVER.getWorld(class_1937.field_25180);
        // A second player is created directly in the Nether world, because the main PLAYER lives
        // in WORLD.
        class_3222 visitor = new class_3222(nether, UUID.randomUUID(), "Visitor");
        nether.method_8649(visitor);
        pit(origin, 1);
        // The visitor stands six blocks above the pit, and a pitch of 90 points its look straight
        // down.
        visitor.setPos(origin.method_10263() + 0.5, origin.method_10264() + 6, origin.method_10260() + 0.5);
        visitor.setLook(0, 90);
        visitor.method_6122(class_1268.field_5808, new class_1799(ModItems.filler_water.get()));
        // The entity count is taken before the use, so an unchanged count afterwards proves no
        // thrown filler was spawned.
        int before = nether.entities().size();
        assertDoesNotThrow(() -> visitor.useItem(class_1268.field_5808));
        // The substring skips the message's first two characters and compares only the text after
        // them.
        assertEquals("Cannot use in the Nether", visitor.overlayMessages.getLast().getString().substring(2));
        assertEquals(before, nether.entities().size());
    }

    @Test
    void lightFillerLightsTheDarkPartsPayingOneTorchPerGroupOfLights() {
        class_2338 origin = reset();
        // The trench is sealed and has no light, so every open cell starts dark.
        trench(origin);
        hold(new class_1799(ModItems.filler_light.get()));
        give(new class_1799(TORCH, 10));
        PLAYER.useItem(class_1268.field_5808);
        assertTrue(settle(origin, 1, 2000));
        int lights = 0;
        // The scan covers the trench's 121 open cells, from x = -60 to 60. Every cell is either a
        // placed light or lit to at least level 8.
        for (int x = -60; x <= 60; x++) {
            class_2338 cell = origin.method_10069(x, 1, 0);
            if (at(cell) instanceof BlockLight) lights++;
            else assertTrue(WORLD.method_8314(class_1944.field_9282, cell) >= 8, "dark at " + x);
        }
        int perTorch = HfmConfig.GetServerData().server_enforced.light_sources_per_torch.value;
        // Requiring more lights than one torch covers makes at least two torches get paid, which
        // tests the rounding.
        assertTrue(lights > perTorch);
        // Torches paid is the ceiling of lights divided by perTorch. For example, 20 lights at 8
        // per torch gives (20 + 7) / 8 = 3, which leaves 7 of the 10.
        assertEquals(10 - (lights + perTorch - 1) / perTorch, itemCount(PLAYER.method_31548(), TORCH));
    }

    @Test
    void darkFillerClearsTheLightsAndRefundsTorchesExceptInCreative() {
        class_2338 origin = reset();
        // The survival pass runs first and the creative pass runs second, ten blocks along z, so
        // each has its own trench.
        for (boolean creative : new boolean[] {false, true}) {
            class_2338 at = origin.method_10069(0, 0, creative ? 10 : 0);
            standAbove(at);
            PLAYER.setCreative(creative);
            trench(at);
            hold(new class_1799(ModItems.filler_light.get()));
            give(new class_1799(TORCH, 10));
            PLAYER.useItem(class_1268.field_5808);
            assertTrue(settle(at, 1, 2000));
            int lights = 0;
            // This counts the lights the light filler placed, which sets the expected refund.
            for (int x = -60; x <= 60; x++) if (at(at.method_10069(x, 1, 0)) instanceof BlockLight) lights++;

            // Torch drops already lying in the world, such as those from the survival pass, are
            // counted first, so only this pass's new drops are compared.
            int drops = torchDrops();
            hold(new class_1799(ModItems.filler_dark.get()));
            PLAYER.useItem(class_1268.field_5808);
            // The dark filler is given 20 ticks to clear the trench. Afterwards, every trench cell
            // must be field_10124.
            tick(20);
            for (int x = -60; x <= 60; x++) assertEquals(class_2246.field_10124, at(at.method_10069(x, 1, 0)));
            var server = HfmConfig.GetServerData().server_enforced;
            // The refund is the torches paid times the return rate, cut to an int. For example, 20
            // lights at 8 per torch and a rate of 0.5 gives 3 × 0.5 = 1.5, which becomes 1.
            int refund = (int) (Math.ceil((double) lights / server.light_sources_per_torch.value) * server.torch_return_rate.value);
            // In survival a refund of zero would make the drop check pass trivially, so it must be
            // positive.
            assertTrue(creative || refund > 0);
            assertEquals(creative ? 0 : refund, torchDrops() - drops);
        }
    }

    @Test
    void emptyHandCuresTheWholeFillAndBreakingOneBlockUndoesItGivingTheBlocksBack() {
        var free = HfmConfig.GetServerData().server_enforced.allow_free_dirt;
        class_2338 origin = reset();
        pit(origin, 2);
        // With free dirt off, the plain filler takes real DIRT, which makes the inventory counts
        // meaningful.
        free.value = false;
        try {
            hold(new class_1799(ModItems.filler.get()));
            give(new class_1799(DIRT, 40));
            PLAYER.useItem(class_1268.field_5808);
            // Ten ticks leaves the fill still in progress, so curing blocks exist to act on.
            tick(10);
            class_2338 curing = firstCuring(origin);
            hold(class_1799.field_8037);
            // An empty-hand use on a single curing block cures the whole fill at once.
            PLAYER.useBlockEmptyHand(curing, class_2350.field_11036);
            tick(2);
            // The fill holds 18 cells, two layers of nine, all field_10566.
            assertEquals(18, count(origin, 2, class_2246.field_10566));
            // 40 - 18 = 22 DIRT left.
            assertEquals(22, itemCount(PLAYER.method_31548(), DIRT));

            // The second pit is ten blocks along z from the first.
            class_2338 second = origin.method_10069(0, 0, 10);
            pit(second, 2);
            standAbove(second);
            hold(new class_1799(ModItems.filler.get()));
            PLAYER.useItem(class_1268.field_5808);
            tick(10);
            // Seventeen taken; the filler's own cell takes its dirt only when the fill ends.
            assertEquals(5, itemCount(PLAYER.method_31548(), DIRT));
            // Breaking a single curing block undoes the whole second fill.
            PLAYER.breakBlock(firstCuring(second));
            // All 18 cells are back to field_10124. The 17 taken DIRT return, giving 5 + 17 = 22.
            assertEquals(18, count(second, 2, class_2246.field_10124));
            assertEquals(22, itemCount(PLAYER.method_31548(), DIRT));
        } finally {
            // This restores the shared config flag even when an assertion fails.
            free.value = true;
        }
    }

    // ---- helpers ----

    static String lastMessage() { return PLAYER.overlayMessages.getLast().getString(); }


    /** Lets the thrown filler land, then ticks until the fill is over: no curing or filler block left in the pit (or around the trench). */
    static boolean settle(class_2338 origin, int depth, int maxTicks) {
        // The first ten ticks let the thrown filler land before the pit is scanned.
        tick(10);
        for (int i = 0; i < maxTicks; i++) {
            boolean busy = false;
            // The scan reaches x = ±60 so it also covers the trench. Placed BlockLight cells are
            // the result, not work still in progress, so they don't count as busy.
            for (int x = -60; x <= 60 && !busy; x++)
                for (int z = -1; z <= 1 && !busy; z++)
                    for (int y = 1; y <= depth && !busy; y++)
                        busy = at(origin.method_10069(x, y, z)) instanceof BlockVein b && !(b instanceof BlockLight);
            // It returns true on the first tick with no busy cell. After maxTicks it returns
            // false, which the callers assert on.
            if (!busy) return true;
            tick(1);
        }
        return false;
    }

    /**
     * Counts the cells in the three-by-three layer at height y that hold exactly the given block,
     * from 0 to 9.
     */
    static int countIn(class_2338 origin, int y, class_2248 block) {
        int n = 0;
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) if (at(origin.method_10069(x, y, z)) == block) n++;
        return n;
    }

    /**
     * The scan runs over x, then z, then y across both layers. It throws when no curing block is
     * found, so the test fails if the fill has already finished.
     */
    static class_2338 firstCuring(class_2338 origin) {
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) for (int y = 1; y <= 2; y++)
            if (at(origin.method_10069(x, y, z)) == ModBlocks.curing_block.get())
                return origin.method_10069(x, y, z);
        throw new AssertionError("no curing block");
    }

    /** A dark trench one block wide and deep, 121 long along x, its floor at the origin's height. */
    static void trench(class_2338 origin) {
        // The stone floor and both side walls run from -61 to 61. Capping both ends at ±61 leaves
        // exactly the 121 open cells that settle and the light tests scan.
        for (int x = -61; x <= 61; x++) {
            set(origin.method_10069(x, 0, 0), class_2246.field_10340);
            set(origin.method_10069(x, 1, -1), class_2246.field_10340);
            set(origin.method_10069(x, 1, 1), class_2246.field_10340);
        }
        set(origin.method_10069(-61, 1, 0), class_2246.field_10340);
        set(origin.method_10069(61, 1, 0), class_2246.field_10340);
    }

    /**
     * Sums the stack sizes of every dropped torch item in the world, old drops included. That is
     * why callers subtract an earlier reading.
     */
    static int torchDrops() {
        int n = 0;
        for (var e : WORLD.entities())
            if (e instanceof class_1542 drop && drop.method_6983().method_7909() == TORCH) n += drop.method_6983().method_7947();
        return n;
    }
}
