/*
 * Adds a block choice to the placer options. The block is written as the string that
 * H.GetRegistryName gives and read back through H.GetBlockFromRegistryName. When that lookup
 * returns null, Load leaves the current block unchanged, while CODEC substitutes
 * class_2246.field_10566, the same block the field initializer and Reset use.
 */
package com.privatra.hole_filler_mod.data_types.filler_options;

import com.privatra.hole_filler_mod.H;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2487;

public class FillerOptionsWithBlock extends FillerOptionsPlacer {
    public class_2248 block = class_2246.field_10566;

    public FillerOptionsWithBlock() {}

    /**
     * Lets a caller start from a given block instead of the default; every other field keeps its
     * initializer value.
     */
    public FillerOptionsWithBlock(class_2248 block) {
        this.block = block;
    }

    @Override
    public class_2487 Save() {
        var tag = super.Save();
        tag.method_10582("block", H.GetRegistryName(this.block));
        return tag;
    }

    @Override
    public void Load(class_2487 tag) {
        super.Load(tag);
        var tempBlock = H.GetBlockFromRegistryName(tag.method_10558("block").get());
        // On a failed lookup the block stays as it was: either the default from construction or
        // whatever an earlier Load or caller set.
        if (tempBlock != null) { this.block = tempBlock; }
    }

    @Override
    public void Reset() {
        super.Reset();
        this.block = class_2246.field_10566;
    }

    public static final Codec<FillerOptionsWithBlock> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.INT.fieldOf("diameter").forGetter(d -> d.diameter),
        Codec.INT.fieldOf("volume").forGetter(d -> d.volume),
        Codec.INT.fieldOf("fillSpeed").forGetter(d -> d.fillSpeed),
        Codec.INT.fieldOf("undoTimer").forGetter(d -> d.undoTimer),
        Codec.STRING.fieldOf("block").forGetter(d -> H.GetRegistryName(d.block))
    ).apply(instance, (diameter, volume, fillSpeed, undoTimer, block) -> {
        var sub = new FillerOptionsWithBlock();
        sub.diameter = diameter;
        sub.volume = volume;
        sub.fillSpeed = fillSpeed;
        sub.undoTimer = undoTimer;
        var tempBlock = H.GetBlockFromRegistryName(block);
        sub.block = tempBlock != null ? tempBlock: class_2246.field_10566;
        return sub;
    }));
}
