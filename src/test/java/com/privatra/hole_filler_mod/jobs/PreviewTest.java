/*
 * With Control and Alt held and a filler in hand over a depth-2 pit, a HUD render must report "18
 * blocks" and draw block_overlay only over the pit's top surface. After an inventory_sync is used
 * on a chest with no keys held, the render must highlight just that chest.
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
import net.minecraft.class_2350;
import net.minecraft.class_776;

import org.junit.jupiter.api.Test;

class PreviewTest {
    @Test
    void controlAltWithAFillerShowsTheSurfaceOfThePitAndItsSize() {
        class_2338 origin = reset();
        pit(origin, 2);
        hold(new class_1799(ModItems.filler.get()));
        keys(CONTROL, ALT);
        tick(10);
        // Both lists are cleared so that only this render's message and blocks are checked.
        CLIENT.field_1724.overlayMessages.clear();
        CLIENT.method_1541().drawn.clear();
        CLIENT.renderHud();
        assertEquals("18 blocks", CLIENT.field_1724.overlayMessages.getLast().getString());
        List<class_776.DrawnBlock> drawn = CLIENT.method_1541().drawn;
        // The pit holds 18 cells, but only the 9 of its top layer at y + 2 are drawn, one for each
        // x and z offset from -1 to 1.
        assertEquals(9, drawn.size());
        for (class_776.DrawnBlock d : drawn) {
            assertEquals(ModBlocks.block_overlay.get(), d.state().method_26204());
            assertEquals(origin.method_10264() + 2, d.pos().method_10264());
            assertTrue(Math.abs(d.pos().method_10263() - origin.method_10263()) <= 1 && Math.abs(d.pos().method_10260() - origin.method_10260()) <= 1);
        }

        // Offset +3 in x and z puts the chest outside the pit's 3x3 footprint, so it cannot be
        // mistaken for a preview cell.
        class_2338 chest = origin.method_10069(3, 1, 3);
        set(chest, class_2246.CHEST);
        hold(new class_1799(ModItems.inventory_sync.get()));
        PLAYER.useItemOn(chest, class_2350.field_11036, class_1268.field_5808);
        keys();
        drawn.clear();
        CLIENT.renderHud();
        assertEquals(1, drawn.size());
        assertEquals(ModBlocks.sync_highlight_block.get(), drawn.get(0).state().method_26204());
        assertEquals(chest, drawn.get(0).pos());
    }
}
