/*
 * Builds the settings screen for the Water filler: four integer sliders for diameter, max volume,
 * undo timer and fill speed, each started from a per-type options object fetched in Build and
 * bounded by limits read from the server config. Each slider callback writes the new value into
 * that shared options object and pushes it through LocalPlayerOptions. ResetData resets the
 * options through GetOptions(). ResetVisuals then moves the sliders to the options' current
 * values, so it depends on Build having run first, because the slider fields are null until then.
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

public class FillerScreenWater extends FillerScreenBase
{
	/**
	 * Assigned in Build and read by every slider callback and by ResetVisuals, so it is null until
	 * Build runs.
	 */
	private FillerOptionsPlacer options;

	public FillerScreenWater(FillerMenuSimple screenContainer, class_1661 inv, class_2561 titleIn) {
		super(screenContainer, inv, titleIn);
	}

	@Override
	public FillerType Type() { return FillerType.Water; }

	/**
	 * Kept as fields only so ResetVisuals can reposition the sliders after a reset.
	 */
	IntSlider diamSlider;
	IntSlider volSlider;
	IntSlider undoSlider;
	IntSlider fillSpeedSlider;

	@Override
	void Build()
	{
		super.Build();

		// The cast assumes LocalPlayerOptions returns a FillerOptionsPlacer for the Water type;
		// any other type throws ClassCastException.
		this.options = (FillerOptionsPlacer)LocalPlayerOptions.Get(Type());
		var typeColor = FillerInfo.GetColor(Type());

		// Ranges run from 1 to the server's max_diameter, and the slider starts at the stored
		// diameter.
		this.diamSlider = this.method_37063(
			new IntSlider(
				field_2776 + MARGIN, GetRowY(), COMP_WIDTH,
				"Diameter: ", "", typeColor,
				this.options.diameter, 1, HfmConfig.GetServerData().client_limiters.max_diameter.value,
				v -> {
					// The local field is updated before the push, so ResetVisuals and later reads
					// see the same value that was sent.
					this.options.diameter = v;
					LocalPlayerOptions.PushDiameter(Type(), v);
				}
			)
		);
		
		this.volSlider = this.method_37063(
			new IntSlider(
				field_2776 + MARGIN, GetRowY(), COMP_WIDTH,
				"Max Volume: ", "", typeColor,
				this.options.volume, 1, HfmConfig.GetServerData().client_limiters.max_volume.value,
				v -> {
					this.options.volume = v;
					LocalPlayerOptions.PushVolume(Type(), v);
				}
			)
		);
		
		this.undoSlider = this.method_37063(
			new IntSlider(
				field_2776 + MARGIN, GetRowY(), COMP_WIDTH,
				"Undo Timer: ", " Seconds", typeColor,
				this.options.undoTimer, 1, HfmConfig.GetServerData().client_limiters.max_undo_timer.value,
				v -> {
					this.options.undoTimer = v;
					LocalPlayerOptions.PushUndoTimer(Type(), v);
				}
			)
		);
		
		// Built before adding so VisualConverter can be set first. The minimum comes
		// from the server limit, while the maximum is fixed at 120.
		this.fillSpeedSlider = new IntSlider(
				field_2776 + MARGIN, GetRowY(), COMP_WIDTH,
				"Fill Speed: ", " Blocks/Seconds", typeColor,
				this.options.fillSpeed, HfmConfig.GetServerData().client_limiters.min_fill_speed.value, 120,
				v -> {
					this.options.fillSpeed = v;
					LocalPlayerOptions.PushFillSpeed(Type(), v);
				}
			);
		// The converter changes only the shown number: a stored value of 6 is shown as 120, while
		// the callback and options still receive 6.
		this.fillSpeedSlider.VisualConverter(v -> v * 20);
		this.method_37063(this.fillSpeedSlider);

	}

	@Override
	void ResetData()
	{
		// Only the data is reset here; the sliders keep their old positions until ResetVisuals
		// runs.
		GetOptions().Reset();
	}

	@Override
	void ResetVisuals()
	{
		// SetActualValue refreshes only the position and label and goes through method_25346, not
		// method_25344, so the reset values are not pushed again.
		this.diamSlider.SetActualValue(this.options.diameter);
		this.volSlider.SetActualValue(this.options.volume);
		this.undoSlider.SetActualValue(this.options.undoTimer);
		this.fillSpeedSlider.SetActualValue(this.options.fillSpeed);
	}

}
