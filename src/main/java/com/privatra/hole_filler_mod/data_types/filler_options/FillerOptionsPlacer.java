/*
 * Adds an undo timer to the base options. Save, Load, Reset and Clamp each call the parent version
 * first and then handle undoTimer. Its CODEC repeats the three base fields before undoTimer, so a
 * field added to the base class also has to be added here and in every subclass CODEC.
 */
package com.privatra.hole_filler_mod.data_types.filler_options;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2487;

public class FillerOptionsPlacer extends FillerOptionsBase {
    public int undoTimer = 15;

    @Override
    public class_2487 Save() {
        var tag = super.Save();
        tag.method_10569("undoTimer", this.undoTimer);
        return tag;
    }

    @Override
    public void Load(class_2487 tag) {
        super.Load(tag);
        this.undoTimer = tag.method_10550("undoTimer").get();
    }

    @Override
    public void Reset() {
        super.Reset();
        // Kept equal to the field initializer so Reset matches a fresh instance.
        this.undoTimer = 15;
    }

    @Override
    public void Clamp() {
        super.Clamp();
        // Limited to the range 1 to max_undo_timer, so a timer of 0 becomes 1.
        this.undoTimer = Math.clamp(this.undoTimer, 1, HfmConfig.GetServerData().client_limiters.max_undo_timer.value);
    }

    public static final Codec<FillerOptionsPlacer> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.INT.fieldOf("diameter").forGetter(d -> d.diameter),
        Codec.INT.fieldOf("volume").forGetter(d -> d.volume),
        Codec.INT.fieldOf("fillSpeed").forGetter(d -> d.fillSpeed),
        Codec.INT.fieldOf("undoTimer").forGetter(d -> d.undoTimer)
    ).apply(instance, (diameter, volume, fillSpeed, undoTimer) -> {
        var sub = new FillerOptionsPlacer();
        sub.diameter = diameter;
        sub.volume = volume;
        sub.fillSpeed = fillSpeed;
        sub.undoTimer = undoTimer;
        return sub;
    }));
}
