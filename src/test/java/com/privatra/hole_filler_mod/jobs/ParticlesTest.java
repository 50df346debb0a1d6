/*
 * Fills a depth-2 pit with the filler and counts client particles near it, then flips one option
 * on the filler's settings screen and expects none. The option is cycled back in a finally block
 * so later fills show particles again.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.core.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class ParticlesTest {
    @Test
    void curedBlocksGiveParticlesOnlyToPlayersWhoWantThem() throws Exception {
        assertTrue(particlesOfAFill() > 0);
        openSettings();
        FillerSettingsTest.toggle(CLIENT.field_1755);
        try {
            assertEquals(0, particlesOfAFill());
        } finally {
            openSettings();
            // Four toggles in all are expected to bring the option back to where it started, so
            // the first toggle plus these three restore it.
            for (int i = 0; i < 3; i++) FillerSettingsTest.toggle(CLIENT.field_1755);
        }
    }

    /**
     * Control held while using the filler opens its settings screen, which the caller then reaches
     * through CLIENT.field_1755.
     */
    static void openSettings() {
        reset();
        keys(CONTROL);
        hold(new class_1799(ModItems.filler.get()));
        PLAYER.useItem(class_1268.field_5808);
    }

    /** Fills a fresh pit and counts the client's particles inside it. */
    static long particlesOfAFill() {
        class_2338 origin = reset();
        pit(origin, 2);
        // Cleared first so that only particles from this one fill are counted.
        CLIENT.field_1687.particles.clear();
        hold(new class_1799(ModItems.filler.get()));
        PLAYER.useItem(class_1268.field_5808);
        assertTrue(tickUntilFilled(origin, 2, class_2246.field_10566, 2000));
        // Each particle string carries " at x y z". A particle counts if it lies within 2.1 of the
        // origin block's centre in x and z, e.g. x = origin + 1.9 gives |1.9 - 0.5| = 1.4 and
        // counts; y is ignored.
        return CLIENT.field_1687.particles.stream().filter(p -> {
            String[] xyz = p.substring(p.indexOf(" at ") + 4).split(" ");
            return Math.abs(Double.parseDouble(xyz[0]) - origin.method_10263() - 0.5) < 2.1
                    && Math.abs(Double.parseDouble(xyz[2]) - origin.method_10260() - 0.5) < 2.1;
        }).count();
    }
}
