/*
 * Settings screen for the lava filler, built from four integer sliders that edit an options object
 * cached from LocalPlayerOptions for this filler type. Each slider callback writes its field on
 * that cached object and also pushes the single new value through LocalPlayerOptions. ResetData
 * resets the options. ResetVisuals copies the object's current fields back onto the sliders.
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

public class FillerScreenLava extends FillerScreenBase {

    /**
     * Assigned in Build before any slider is created, since the initial slider values and every
     * callback read and mutate this same object.
     */
    private FillerOptionsPlacer options;

    IntSlider diamSlider;
    IntSlider volSlider;
    IntSlider undoSlider;
    IntSlider fillSpeedSlider;

    public FillerScreenLava(FillerMenuSimple menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    public FillerType Type() {
        return FillerType.Lava;
    }

    @Override
    void Build() {

        super.Build();

        // CACHE LOCAL OPTIONS
        this.options = (FillerOptionsPlacer)LocalPlayerOptions.Get(this.Type());

        // SET COLOR ID (FROM TYPE)
        String color = FillerInfo.GetColor(this.Type());

        // The upper bound comes from the server-supplied limits in HfmConfig rather than a client
        // constant, and the lower bound is fixed at 1.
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

        // The bounds are reversed compared with the other sliders: the minimum comes from the
        // server limits and the maximum is fixed at 120.
        this.fillSpeedSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Fill Speed: ", " Blocks/Seconds", color, this.options.fillSpeed, HfmConfig.GetServerData().client_limiters.min_fill_speed.value, 120, v -> {
            this.options.fillSpeed = v;
            LocalPlayerOptions.PushFillSpeed(this.Type(), v);
        });
        // Only the displayed number is scaled. A stored value of 3 reads as 60 Blocks/Seconds and
        // 120 reads as 2400, while the callback and the options keep the raw value.
        this.fillSpeedSlider.VisualConverter(v -> v*20);
        method_37063(this.fillSpeedSlider);
    }

    @Override
    void ResetData() {
        this.GetOptions().Reset();
    }

    @Override
    void ResetVisuals() {
        // SetActualValue is given the raw stored values, the same unscaled numbers the callbacks
        // write, so the fill speed display is scaled again by its converter.
        this.diamSlider.SetActualValue(this.options.diameter);
        this.volSlider.SetActualValue(this.options.volume);
        this.undoSlider.SetActualValue(this.options.undoTimer);
        this.fillSpeedSlider.SetActualValue(this.options.fillSpeed);
    }
}
