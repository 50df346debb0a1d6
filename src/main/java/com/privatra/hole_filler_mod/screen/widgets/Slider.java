/*
 * Base slider, 20 pixels high, that builds its label as prefix, then the colored number, then the
 * suffix in grey. method_25346 rebuilds the label from GetDisplayComponent, which subclasses
 * override. The default number is the raw field_22753 cast to int.
 */
package com.privatra.hole_filler_mod.screen.widgets;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_5250;

public class Slider extends class_357
{
	String prefix = "";
	String suffix = "";

	String color;

	public Slider(int xIn, int yIn, int widthIn, String prefix, String suffix, String color, double value)
	{
		// This first label has no color codes and is replaced the next time method_25346 runs.
		super(xIn, yIn, widthIn, 20, class_2561.method_43470(prefix + (int)value + suffix), value);
		this.prefix = prefix;
		this.suffix = suffix;
		this.color = color;
	}

	@Override
	protected void method_25346() { this.method_25355(this.GetDisplayComponent()); }

	/**
	 * No action on change here; subclasses such as IntSlider override this to report values.
	 */
	@Override protected void method_25344() {}

	class_2561 GetDisplayComponent()
	{
		String grey = "\u00a77";
		class_5250 label = class_2561.method_43470(this.prefix);
		// The cast truncates, so a 0 to 1 position such as 0.75 shows as 0; IntSlider overrides
		// this to show a mapped value.
		class_5250 number= class_2561.method_43470(this.color + (int)this.field_22753);
		class_5250 suffix = class_2561.method_43470(grey + this.suffix);

		return label.method_10852(number).method_10852(suffix);
	}
}
