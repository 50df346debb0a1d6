/*
 * Light filler settings. Save, Load, Reset and Clamp each run the base step first and then handle
 * lightLevel. CODEC builds an instance from four keys, setting only those four fields.
 */
package com.privatra.hole_filler_mod.data_types.filler_options;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2487;

/**
 * Adds a minimum light level (1 to 15) to the base settings, in place of the undo timer. Each
 * override runs the base step first, then handles this field.
 */
public class FillerOptionsLight extends FillerOptionsBase {
    /**
     * 8 is the value both at construction and after Reset.
     */
    public int lightLevel = 8;

    @Override
    public class_2487 Save() {
        var tag = super.Save();
        tag.method_10569("lightLevel", this.lightLevel);
        return tag;
    }

    @Override
    public void Load(class_2487 tag) {
        super.Load(tag);
        this.lightLevel = tag.method_10550("lightLevel").get();
    }

    @Override
    public void Reset() {
        super.Reset();
        this.lightLevel = 8;
    }

    @Override
    public void Clamp() {
        // Base fields are clamped first. Then lightLevel is clamped, so 0 becomes 1 and 20 becomes
        // 15.
        super.Clamp();
        // The same range as the screen's slider.
        this.lightLevel = Math.clamp(this.lightLevel, 1, 15);
    }

    /**
     * Keep the key list matching Save.
     */
    public static final Codec<FillerOptionsLight> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.INT.fieldOf("diameter").forGetter(d -> d.diameter),
        Codec.INT.fieldOf("volume").forGetter(d -> d.volume),
        Codec.INT.fieldOf("fillSpeed").forGetter(d -> d.fillSpeed),
        Codec.INT.fieldOf("lightLevel").forGetter(d -> d.lightLevel)
    ).apply(instance, (diameter, volume, fillSpeed, lightLevel) -> {
        // The codec does not clamp, so a decoded lightLevel is kept as stored until Clamp runs.
        // Fields outside these four keep the values a new instance starts with.
        var sub = new FillerOptionsLight();
        sub.diameter = diameter;
        sub.volume = volume;
        sub.fillSpeed = fillSpeed;
        sub.lightLevel = lightLevel;
        return sub;
    }));
}
