/*
 * Drives the filler settings screens through simulated mouse and key input and checks the effect
 * on the server-side option data and the client config file. Control+use opens each filler's
 * screen. The slider, the text box and Reset change the choice options, and the toggle button
 * cycles the two client flags. The toggle saves the config file, and a watcher reloads it. toggle
 * waits for that reload by watching the identity of HfmConfig.Client.data, so later checks read
 * the new state.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.PlayerOptionData;
import com.privatra.hole_filler_mod.screen.*;
import com.privatra.hole_filler_mod.screen.widgets.IntSlider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privatra.hole_filler_mod.config.HfmConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class FillerSettingsTest {
    @Test
    void controlUseOpensTheSettingsWhoseWidgetsChangeTheServerOptions() throws Exception {
        reset();
        keys(CONTROL);
        // Throwables and the screen list are walked in step, so both must list the fillers in the
        // same order.
        List<class_1792> fillers = ModItems.Throwables();
        List<Class<?>> screens = List.of(FillerScreenSimple.class, FillerScreenChoice.class, FillerScreenSmart.class, FillerScreenWater.class,
                FillerScreenLava.class, FillerScreenLight.class, FillerScreenDark.class, FillerScreenSlice.class);
        for (int i = 0; i < fillers.size(); i++) {
            hold(new class_1799(fillers.get(i)));
            PLAYER.useItem(class_1268.field_5808);
            assertEquals(screens.get(i), CLIENT.field_1755.getClass());
        }
        hold(new class_1799(ModItems.filler_choice.get()));
        PLAYER.useItem(class_1268.field_5808);
        class_437 screen = CLIENT.field_1755;
        PlayerOptionData server = PlayerOptionsData.GetFor(PLAYER);

        // The first IntSlider on the choice screen is the diameter.
        class_339 diameter = widgets(screen, IntSlider.class).get(0);
        int y = diameter.method_46427() + 5;
        // A press four pixels in from the left edge sets the minimum, 1.
        screen.method_25402(new class_11909(diameter.method_46426() + 4, y), false);
        assertEquals(1, server.choice.diameter);
        // Dragging to the right edge and releasing sets the maximum, 32.
        screen.method_25403(new class_11909(diameter.method_46426() + diameter.method_25368(), y), 100, 0);
        screen.method_25406(new class_11909(diameter.method_46426() + diameter.method_25368(), y));
        assertEquals(32, server.choice.diameter);

        class_339 box = widgets(screen, class_342.class).get(0);
        // Clicking inside the first text box gives it focus before the keys and typed characters
        // arrive.
        screen.method_25402(new class_11909(box.method_46426() + 5, box.method_46427() + 5), false);
        screen.method_25404(new class_11908(269));
        for (int i = 0; i < 4; i++) screen.method_25404(new class_11908(259));
        for (char c : "stone".toCharArray()) screen.method_25400(c, 0);
        // Once "stone" is typed, the chosen block on the server is field_10340.
        assertEquals(class_2246.field_10340, server.choice.block);

        click(screen, "Reset");
        // Reset brings back the defaults: a diameter of 12 and field_10566 as the block.
        assertEquals(12, server.choice.diameter);
        assertEquals(class_2246.field_10566, server.choice.block);

        // The toggle cycles through four labels in order: Both, None, Progress and a fourth one.
        // Three presses from Both turn particles back on, and a fourth press returns to Both.
        toggle(screen);
        assertEquals("None", toggleLabel(screen));
        assertFalse(server.showParticles);
        toggle(screen);
        toggle(screen);
        assertTrue(server.showParticles);
        toggle(screen);
        assertEquals("Both", toggleLabel(screen));
    }

    @Test
    void clientConfigFileHoldsTheFlagsTheToggleSaves() throws Exception {
        reset();
        keys(CONTROL);
        hold(new class_1799(ModItems.filler.get()));
        PLAYER.useItem(class_1268.field_5808);
        Path file = CONFIG.resolve("hole_filler_mod/hfm-client-config.json");
        // Both flags start true, which matches the "Both" label.
        assertEquals(List.of(true, true), flags(file));
        toggle(CLIENT.field_1755);
        assertEquals(List.of(false, false), flags(file));
        Object before = HfmConfig.Client.data;
        // This edit changes only the first "false" in the file, and the test relies on that being
        // show_progress_overlay. The loop then waits up to two seconds for the watcher to reload
        // the file.
        Files.writeString(file, Files.readString(file).replaceFirst("false", "true"));
        for (int i = 0; i < 200 && HfmConfig.Client.data == before; i++) Thread.sleep(10);
        // Reopening the screen reads the reloaded flags, so the label shows "Progress".
        PLAYER.useItem(class_1268.field_5808);
        assertEquals("Progress", toggleLabel(CLIENT.field_1755));
        toggle(CLIENT.field_1755);
        toggle(CLIENT.field_1755);
        assertEquals(List.of(true, true), flags(file));
    }

    /**
     * Reads the value field of each flag, in the order progress overlay and then particles.
     */
    static List<Boolean> flags(Path file) throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        return List.of(json.getAsJsonObject("show_progress_overlay").get("value").getAsBoolean(),
                json.getAsJsonObject("show_particles").get("value").getAsBoolean());
    }

    static String toggleLabel(class_437 screen) { return widgets(screen, class_4185.class).get(0).method_25369().getString(); }

    /** Clicks the client toggle and waits for the config watcher to reload the file it saved. */
    static void toggle(class_437 screen) throws InterruptedException {
        // The watcher is detected by a change in the identity of the data object. The wait lasts
        // at most 200 × 10 ms, followed by a further 100 ms pause.
        Object before = HfmConfig.Client.data;
        click(screen, toggleLabel(screen));
        for (int i = 0; i < 200 && HfmConfig.Client.data == before; i++) Thread.sleep(10);
        Thread.sleep(100);
    }

    static <T> List<T> widgets(class_437 screen, Class<T> type) {
        // The widgets are filtered and cast by type, in the screen's own order, which is what
        // get(0) relies on.
        return screen.method_25396().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static void click(class_437 screen, String label) {
        // This fails with orElseThrow when no button has exactly this label. The click lands two
        // pixels inside the button's corner.
        class_339 b = widgets(screen, class_4185.class).stream().filter(w -> w.method_25369().getString().equals(label)).findFirst().orElseThrow();
        screen.method_25402(new class_11909(b.method_46426() + 2, b.method_46427() + 2), false);
    }
}
