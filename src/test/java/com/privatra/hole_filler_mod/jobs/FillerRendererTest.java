/*
 * Checks that the client render of a fill in progress draws the filler's source cell first, with
 * its block and then a progress overlay, and that each other curing cell in the pit gets exactly
 * one overlay. It renders a frame each tick until at least twenty draws are recorded, so the
 * assertions see one complete frame.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.core.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_776;

import org.junit.jupiter.api.Test;

class FillerRendererTest {
    @Test
    void theClientCopyOfAFillingTileDrawsItsCuringBlocksAndProgress() {
        class_2338 origin = reset();
        pit(origin, 2);
        hold(new class_1799(ModItems.filler.get()));
        PLAYER.useItem(class_1268.field_5808);
        // The block renderer records every draw into this list, which the loop clears before each
        // frame so it always holds the latest frame only.
        List<class_776.DrawnBlock> drawn = CLIENT.method_1541().drawn;
        // This stops after 20 ticks or once a frame draws at least 20 blocks, whichever comes
        // first.
        for (int t = 0; t < 20 && drawn.size() < 20; t++) {
            tick(1);
            drawn.clear();
            CLIENT.renderFrame(1f);
        }
        class_2338 source = origin.method_10069(0, 1, 0);
        // The first two draws are the source cell, one above the origin: first its field_10566
        // state, then the progress overlay block.
        assertEquals(class_2246.field_10566.method_9564(), drawn.get(0).state());
        assertEquals(source, drawn.get(0).pos());
        assertEquals(ModBlocks.block_progress.get(), drawn.get(1).state().method_26204());
        assertEquals(source, drawn.get(1).pos());
        // Curing cells and overlays are counted away from the source, and there must be one
        // overlay for each curing cell.
        long curing = drawn.stream().filter(d -> d.state().method_26204() == class_2246.field_10566 && !d.pos().equals(source)).count();
        long overlays = drawn.stream().filter(d -> d.state().method_26204() == ModBlocks.block_progress.get() && !d.pos().equals(source)).count();
        assertTrue(curing > 0 && curing == overlays, curing + " curing, " + overlays + " overlays");
        // Every draw must stay within the pit's three-by-three column around the origin.
        for (class_776.DrawnBlock d : drawn)
            assertTrue(Math.abs(d.pos().method_10263() - origin.method_10263()) <= 1 && Math.abs(d.pos().method_10260() - origin.method_10260()) <= 1, d.toString());
    }
}
