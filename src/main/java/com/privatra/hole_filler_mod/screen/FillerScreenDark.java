/*
 * Option screen for the Dark filler with two sliders, diameter and maximum volume. Each change is
 * written to the Dark options and pushed one value at a time through LocalPlayerOptions. Reset
 * restores the options and moves both sliders back to the restored values.
 */
package com.privatra.hole_filler_mod.screen;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsBase;
import com.privatra.hole_filler_mod.menu.FillerMenuSimple;
import com.privatra.hole_filler_mod.screen.widgets.IntSlider;
import com.privatra.hole_filler_mod.util.FillerInfo;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class FillerScreenDark extends FillerScreenBase
{
    /**
     * Reset shows correctly only if this is the object GetOptions returns, since ResetData resets
     * that object while ResetVisuals reads this one.
     */
    private FillerOptionsBase options;
    IntSlider diamSlider;
    IntSlider volSlider;

    public FillerScreenDark(FillerMenuSimple menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);

    }

    @Override
    public FillerType Type() {
        return FillerType.Dark;
    }
    @Override
    void Build() {
        super.Build();
        options = LocalPlayerOptions.Get(Type());
        String color = FillerInfo.GetColor(Type());

        // Sliders start at the stored value with upper bounds from the server's client limiters,
        // and each change is pushed on its own.
        diamSlider = new IntSlider(this.field_2776 + MARGIN, GetRowY(), COMP_WIDTH, "Diameter: ", "", color,
                options.diameter, 1, HfmConfig.GetServerData().client_limiters.max_diameter.value,
                v -> {
            options.diameter = v;
            LocalPlayerOptions.PushDiameter(Type(), v);
            }
        );
        method_37063(diamSlider);

        volSlider = new IntSlider(this.field_2776 + MARGIN, GetRowY(), COMP_WIDTH, "Max Volume: ", "", color,
                options.volume, 1, HfmConfig.GetServerData().client_limiters.max_volume.value,
                v -> {
            options.volume = v;
            LocalPlayerOptions.PushVolume(Type(), v);
        });
        method_37063(volSlider);
    }

    @Override
    void ResetData()
    {
        GetOptions().Reset();
    }
    @Override
    void ResetVisuals()
    {
        diamSlider.SetActualValue(options.diameter);
        volSlider.SetActualValue(options.volume);
    }
}
