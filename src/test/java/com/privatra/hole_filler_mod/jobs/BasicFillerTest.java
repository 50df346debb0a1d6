/*
 * Throws the basic filler into pits and checks the fill. With free dirt on, a pit fills
 * completely. With it off, the fill is limited by what the inventory holds. A fill saved and
 * reloaded midway still finishes.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.tiles.TileFillerBase;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class BasicFillerTest {
    @Test
    void basicFillerFillsThePitWithDirt() {
        class_2338 origin = reset();
        pit(origin, 2);
        hold(new class_1799(ModItems.filler.get()));
        PLAYER.useItem(class_1268.field_5808);
        assertTrue(tickUntilFilled(origin, 2, class_2246.field_10566, 2000));
    }

    @Test
    void withoutFreeDirtTheFillerNeedsDirtAndStopsWhenTheInventoryRunsOut() {
        // The setting is shared server config, so finally restores it even when an assertion
        // fails, keeping later tests on free dirt.
        var free = HfmConfig.GetServerData().server_enforced.allow_free_dirt;
        class_2338 origin = reset();
        pit(origin, 1);
        free.value = false;
        try {
            hold(new class_1799(ModItems.filler.get()));
            PLAYER.useItem(class_1268.field_5808);
            // With none of the required item held, the use is refused with an overlay message.
            assertTrue(PLAYER.overlayMessages.getLast().getString().contains("required block"));
            give(new class_1799(class_1802.field_8831, 5));
            PLAYER.useItem(class_1268.field_5808);
            tick(400);
            // Five cells from the five dirt, then the fill stops; the source cell finds none and stays air.
            assertEquals(5, count(origin, 1, class_2246.field_10566));
            assertEquals(4, count(origin, 1, class_2246.field_10124));
            assertEquals(0, itemCount(PLAYER.method_31548(), class_1802.field_8831));

            // On flat ground the hole is the one cell the filler lands in, and it takes the one dirt held.
            class_2338 flat = origin.method_10069(0, 0, 10);
            pit(flat, 0);
            standAbove(flat);
            give(new class_1799(class_1802.field_8831, 1));
            PLAYER.useItem(class_1268.field_5808);
            tick(400);
            assertEquals(class_2246.field_10566, at(flat.method_10069(0, 1, 0)));
            assertEquals(0, itemCount(PLAYER.method_31548(), class_1802.field_8831));
        } finally {
            free.value = true;
        }
    }

    @Test
    void aFillSavedMidwayCarriesOnAfterLoading() {
        class_2338 origin = reset();
        pit(origin, 2);
        class_2338 source = origin.method_10069(0, 1, 0);
        hold(new class_1799(ModItems.filler.get()));
        PLAYER.useItem(class_1268.field_5808);
        // Ticks until the filler's block entity appears at the source cell, at most 50 ticks, then
        // two more so the fill is under way before it is saved.
        for (int i = 0; i < 50 && !(WORLD.method_8321(source) instanceof TileFillerBase); i++) tick(1);
        tick(2);
        TileFillerBase before = (TileFillerBase) WORLD.method_8321(source);
        // Reloading builds the block entity again from its saved data. assertNotSame shows it is a
        // new object, and its hole must hold the same positions and the same number of curing
        // states.
        WORLD.reloadBlockEntity(source);
        TileFillerBase after = (TileFillerBase) WORLD.method_8321(source);
        assertNotSame(before, after);
        assertTrue(after.GetHole().CanFill());
        assertEquals(before.GetHole().GetPositions(), after.GetHole().GetPositions());
        assertEquals(before.GetHole().GetCuringStates().size(), after.GetHole().GetCuringStates().size());
        // The reloaded entity must still finish the pit within the tick limit.
        assertTrue(tickUntilFilled(origin, 2, class_2246.field_10566, 2000));
    }
}
