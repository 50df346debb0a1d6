/*
 * Holds the size and speed settings that every filler option set shares, and moves them to and
 * from a class_2487 tag (Save and Load) and a Codec, using the same key names in both. Subclasses
 * chain Save, Load, Reset and Clamp through super and then handle their own fields.
 * RecordCodecBuilder builds only from the fields listed in the group, so each subclass CODEC
 * repeats every inherited field.
 */
package com.privatra.hole_filler_mod.data_types.filler_options;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2487;

public class FillerOptionsBase {
    public int diameter = 12;
    public int volume = 500;
    public int fillSpeed = 5;

    public class_2487 Save() {
        var tag = new class_2487();
        tag.method_10569("diameter", this.diameter);
        tag.method_10569("volume", this.volume);
        tag.method_10569("fillSpeed", this.fillSpeed);
        return tag;
    }

    public void Load(class_2487 tag) {
        this.diameter = tag.method_10550("diameter").get();
        this.volume = tag.method_10550("volume").get();
        this.fillSpeed = tag.method_10550("fillSpeed").get();
    }

    /**
     * Must restore the same defaults as the field initializers above, or a reset set would differ
     * from a new one.
     */
    public void Reset() {
        this.diameter = 12;
        this.volume = 500;
        this.fillSpeed = 5;
    }

    public void Print() {}

    /**
     * Math.clamp throws IllegalArgumentException if a configured bound puts the lower limit above
     * the upper one. For example, a diameter of 50 with max_diameter 32 becomes 32, and a
     * fillSpeed of 2 with min_fill_speed 5 becomes 5; fillSpeed is always capped at 120.
     */
    public void Clamp() {
        this.diameter = Math.clamp(this.diameter, 1, HfmConfig.GetServerData().client_limiters.max_diameter.value);
        this.volume = Math.clamp(this.volume, 1, HfmConfig.GetServerData().client_limiters.max_volume.value);
        this.fillSpeed = Math.clamp(this.fillSpeed, HfmConfig.GetServerData().client_limiters.min_fill_speed.value, 120);
    }

    public static final Codec<FillerOptionsBase> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.INT.fieldOf("diameter").forGetter(d -> d.diameter),
        Codec.INT.fieldOf("volume").forGetter(d -> d.volume),
        Codec.INT.fieldOf("fillSpeed").forGetter(d -> d.fillSpeed)
    ).apply(instance, (diameter, volume, fillSpeed) -> {
        var sub = new FillerOptionsBase();
        sub.diameter = diameter;
        sub.volume = volume;
        sub.fillSpeed = fillSpeed;
        return sub;
    }));
}
