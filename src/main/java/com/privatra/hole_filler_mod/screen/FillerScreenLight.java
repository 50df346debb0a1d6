/*
 * Settings screen for the light filler, laid out like the other filler screens but with a light
 * level slider in place of an undo timer. All four sliders read their start values from an options
 * object cached from LocalPlayerOptions for this type. Each slider's callback updates that object
 * and pushes the change through LocalPlayerOptions. ResetVisuals later copies the object's fields
 * back onto the sliders after a reset.
 */
package com.privatra.hole_filler_mod.screen;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsLight;
import com.privatra.hole_filler_mod.menu.FillerMenuSimple;
import com.privatra.hole_filler_mod.screen.widgets.IntSlider;
import com.privatra.hole_filler_mod.util.FillerInfo;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class FillerScreenLight extends FillerScreenBase {

    /**
     * Cached in Build and mutated in place by the slider callbacks, so it must be assigned before
     * the sliders that read it are constructed.
     */
    private FillerOptionsLight options;

    IntSlider diamSlider;
    IntSlider volSlider;
    IntSlider minLightSlider;
    IntSlider fillSpeedSlider;

    public FillerScreenLight(FillerMenuSimple menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    public FillerType Type() {
        return FillerType.Light;
    }

    @Override
    void Build() {

        super.Build();

        // CACHE LOCAL OPTIONS
        this.options = (FillerOptionsLight)LocalPlayerOptions.Get(this.Type());

        // SET COLOR ID (FROM TYPE)
        String color = FillerInfo.GetColor(this.Type());

        // The widgets are created in display order, each asking GetRowY for its y. The range runs
        // from 1 to the server's diameter limit in HfmConfig.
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

        this.fillSpeedSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Fill Speed: ", " Blocks/Seconds", color, this.options.fillSpeed, HfmConfig.GetServerData().client_limiters.min_fill_speed.value, 120, v -> {
            this.options.fillSpeed = v;
            LocalPlayerOptions.PushFillSpeed(this.Type(), v);
        });
        // Shows the stored value times 20: a raw 2 is displayed as 40 Blocks/Seconds, while
        // options.fillSpeed keeps 2.
        this.fillSpeedSlider.VisualConverter(v -> v*20);
        method_37063(this.fillSpeedSlider);

        // Fixed range of 1 to 15 instead of a server limit. It is created after the fill speed
        // slider, so it takes the following row.
        this.minLightSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Min. Light Level: ", "", color, this.options.lightLevel, 1, 15, v -> {
            this.options.lightLevel = v;
            LocalPlayerOptions.PushUndoTimer(this.Type(), v);
        });
        method_37063(this.minLightSlider);
    }

    @Override
    void ResetData() {
        this.GetOptions().Reset();
    }

    @Override
    void ResetVisuals() {
        // Pushes the cached values back into the sliders; the order of these calls does not affect
        // layout, only which value each slider shows.
        this.diamSlider.SetActualValue(this.options.diameter);
        this.volSlider.SetActualValue(this.options.volume);
        this.minLightSlider.SetActualValue(this.options.lightLevel);
        this.fillSpeedSlider.SetActualValue(this.options.fillSpeed);
    }
}
