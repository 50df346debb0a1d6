/*
 * Integer slider on top of Slider, where the inherited field_22753 holds a 0 to 1 position that is
 * mapped linearly and clamped to and from the range [min, max]. Dragging reports the mapped
 * integer to onValueChange. An optional converter alters only the displayed number, never the
 * reported value.
 */
package com.privatra.hole_filler_mod.screen.widgets;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class IntSlider extends Slider
{
	/**
	 * Changing min or max later leaves the stored fraction as it is, so ActualValue then maps the
	 * same position to a different integer.
	 */
	public int min = 0;
	public int max = 100;
	Consumer<Integer> onValueChange;
	Function<Integer, Integer> converter;

	public IntSlider(int xIn, int yIn, int widthIn, String prefix, String suffix, String color, int value, int min, int max, Consumer<Integer> onValueChange)
	{
		super(xIn, yIn, widthIn, prefix, suffix, color, value);
		this.min = min;
		this.max = max;
		this.onValueChange = onValueChange;
		// The super constructor stored the raw value as the position, so it is mapped into 0 to 1
		// here, once min, max and the callback are set.
		this.SetActualValue(value);
	}

	public void VisualConverter(Function<Integer, Integer> c)
	{
		this.converter = c;
		// Reapplies the current value so the label is rebuilt with the new converter.
		this.SetActualValue(this.ActualValue());
	}

	int ActualValue()
	{
		// Example with min 1 and max 64: a position of 0.5 gives 1 + 0.5 * 63 = 32.5, which rounds
		// to 33.
		return MapF2I((float)field_22753, 0, 1, min, max, true);
	}
	public void SetActualValue(int value)
	{
		// Example: 33 with min 1 and max 64 gives 32 / 63, about 0.508; values outside the range
		// are clamped to 0 or 1.
		this.field_22753 = this.ToZeroOne(value);
		this.method_25346();
	}

	double ToZeroOne(int actualValue) { return MapI2F(actualValue, min, max, 0, 1, true); }


	@Override
	class_2561 GetDisplayComponent()
	{
		String grey = "\u00a77";
		class_5250 label = class_2561.method_43470(this.prefix);
		int val = this.converter == null ? ActualValue() : this.converter.apply(ActualValue());
		class_5250 number = class_2561.method_43470(this.color + val);
		class_5250 suffix = class_2561.method_43470(grey + this.suffix);

		return label.method_10852(number).method_10852(suffix);
	}

	/**
	 * Reports the integer, never the converted display value, and onValueChange must not be null
	 * here.
	 */
	@Override protected void method_25344() { this.onValueChange.accept(this.ActualValue()); }

	public static int MapF2I(float n, float a, float b, int x, int y, boolean constrain)
	{
		// Linear map from [a, b] to [x, y]; with constrain set, the rounded result is clamped to
		// [x, y], which assumes x is not above y.
		float output = x + ((n-a) * (y - x)) / (b - a);
		int result = Math.round(output);
		return constrain ? Clamp(result, x, y) : result;
	}
	public static float MapI2F(int n, int a, int b, float x, float y, boolean constrain)
	{
		float output = x + ((n-a) * (y - x)) / (b - a);
		return constrain ? Clamp(output, x, y) : output;
	}

	public static int Clamp(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
	public static float Clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
