/*
 * Extends the block-carrying options with a preserveMode flag and a different default block,
 * class_2246.field_10445, which is set in the constructor and again in Reset. Save and Load add
 * preserveMode after the inherited fields, and Clamp is inherited unchanged from the placer
 * options.
 */
package com.privatra.hole_filler_mod.data_types.filler_options;

import com.privatra.hole_filler_mod.H;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2487;

public class FillerOptionsSmart extends FillerOptionsWithBlock {
    public boolean preserveMode = true;

    public FillerOptionsSmart() {
        // Replaces the class_2246.field_10566 default that the FillerOptionsWithBlock field
        // initializer has already set.
        this.block = class_2246.field_10445;
    }

    @Override
    public class_2487 Save() {
        var tag = super.Save();
        tag.method_10556("preserveMode", this.preserveMode);
        return tag;
    }

    @Override
    public void Load(class_2487 tag) {
        super.Load(tag);
        this.preserveMode = tag.method_10577("preserveMode").get();
    }

    @Override
    public void Reset() {
        super.Reset();
        this.preserveMode = true;
        // Has to run after super.Reset(), which sets the block to field_10566; swapping the two
        // steps would leave the parent's default in place.
        this.block = class_2246.field_10445;
    }

    public static final Codec<FillerOptionsSmart> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.INT.fieldOf("diameter").forGetter(d -> d.diameter),
        Codec.INT.fieldOf("volume").forGetter(d -> d.volume),
        Codec.INT.fieldOf("fillSpeed").forGetter(d -> d.fillSpeed),
        Codec.INT.fieldOf("undoTimer").forGetter(d -> d.undoTimer),
        Codec.STRING.fieldOf("block").forGetter(d -> H.GetRegistryName(d.block)),
        Codec.BOOL.fieldOf("preserveMode").forGetter(d -> d.preserveMode)
    ).apply(instance, (diameter, volume, fillSpeed, undoTimer, block, preserve) -> {
        var sub = new FillerOptionsSmart();
        sub.diameter = diameter;
        sub.volume = volume;
        sub.fillSpeed = fillSpeed;
        sub.undoTimer = undoTimer;
        var tempBlock = H.GetBlockFromRegistryName(block);
        // A name that does not resolve falls back to this class's default block. The inherited
        // Load instead keeps whatever block is already set.
        sub.block = tempBlock != null ? tempBlock: class_2246.field_10445;
        sub.preserveMode = preserve;
        return sub;
    }));
}
