/*
 * Settings screen for the basic filler, with four sliders bound to options cached from
 * LocalPlayerOptions. Build first lets the base screen run its own setup, then creates the sliders
 * in display order. Each callback writes the value into the cached options object and forwards
 * that one field through LocalPlayerOptions. The slider fields are package-visible so subclasses
 * can build their own layout into them. Those subclasses still work with this class's reset flow.
 */
package com.privatra.hole_filler_mod.screen;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsPlacer;
import com.privatra.hole_filler_mod.menu.FillerMenuSimple;
import com.privatra.hole_filler_mod.screen.widgets.IntSlider;
import com.privatra.hole_filler_mod.util.FillerInfo;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/**
 * Settings screen for the basic filler, and the parent of the choice, slice and smart screens. Those
 * subclasses reuse its slider fields.
 */
public class FillerScreenSimple extends FillerScreenBase {

    /**
     * Private, so each subclass declares and caches its own options object; only the slider fields
     * below are shared with them.
     */
    private FillerOptionsPlacer options;

    /**
     * Assigned in Build, here or in a subclass override. ResetVisuals dereferences them, so it
     * must not run before Build has created them.
     */
    IntSlider diamSlider;
    IntSlider volSlider;
    IntSlider undoSlider;
    IntSlider fillSpeedSlider;

    public FillerScreenSimple(FillerMenuSimple menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    void Build() {

        // Runs the base setup before any widget is added; subclasses that override Build without
        // calling this skip both levels.
        super.Build();

        // CACHE LOCAL OPTIONS
        this.options = (FillerOptionsPlacer)LocalPlayerOptions.Get(FillerType.Basic);

        // SET COLOR ID (FROM TYPE)
        String color = FillerInfo.GetColor(this.Type());

        // The options cache is read through the Basic entry by name, while the pushes in these
        // callbacks use this.Type().
        this.diamSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Diameter: ", "", color, this.options.diameter, 1, HfmConfig.GetServerData().client_limiters.max_diameter.value, v -> {
            this.options.diameter = v;
            LocalPlayerOptions.PushDiameter(this.Type(), v);
        });
        method_37063(this.diamSlider);

        this.volSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Max Volume: ", "", color, this.options.volume, 1, HfmConfig.GetServerData().client_limiters.max_volume.value, v -> {
            this.options.volume = v;
            LocalPlayerOptions.PushVolume(this.Type(), v);
        });
        method_37063(this.volSlider);

        this.undoSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Undo Timer: ", " Seconds", color, this.options.undoTimer, 1, HfmConfig.GetServerData().client_limiters.max_undo_timer.value, v -> {
            this.options.undoTimer = v;
            LocalPlayerOptions.PushUndoTimer(this.Type(), v);
        });
        method_37063(this.undoSlider);

        // The minimum is the server's min_fill_speed and the maximum is a fixed 120; the display
        // is multiplied by 20 below, so 120 shows as 2400.
        this.fillSpeedSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Fill Speed: ", " Blocks/Seconds", color, this.options.fillSpeed, HfmConfig.GetServerData().client_limiters.min_fill_speed.value, 120, v -> {
            this.options.fillSpeed = v;
            LocalPlayerOptions.PushFillSpeed(this.Type(), v);
        });
        this.fillSpeedSlider.VisualConverter(v -> v*20);
        method_37063(this.fillSpeedSlider);
    }

    @Override
    void ResetData() {
        // Resets through GetOptions() rather than the private cached field; ResetVisuals then
        // reads the cached field.
        this.GetOptions().Reset();
    }

    @Override
    void ResetVisuals() {
        this.diamSlider.SetActualValue(this.options.diameter);
        this.volSlider.SetActualValue(this.options.volume);
        this.undoSlider.SetActualValue(this.options.undoTimer);
        this.fillSpeedSlider.SetActualValue(this.options.fillSpeed);
    }
}
