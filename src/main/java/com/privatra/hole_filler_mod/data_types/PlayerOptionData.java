/*
 * Holds one player's settings for eight filler kinds, plus a charge counter and a particle flag,
 * and moves them three ways: to and from a keyed tag (Save/Load), to and from a network buffer
 * (WriteToBuffer/ReadFromBuffer, FromBuffer), and through CODEC. Each filler sub-object serializes
 * itself with its own Save and Load, so this class only chooses the keys and the order. GetByType
 * maps a FillerType to its sub-object. Clamp pushes every value back into range after data has
 * been read in.
 */
package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsBase;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsLight;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsPlacer;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsSmart;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsWithBlock;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_9129;

public class PlayerOptionData {
    /**
     * Each field starts with a default object, so Load and ReadFromBuffer update existing
     * instances in place rather than creating new ones.
     */
    public FillerOptionsPlacer basic = new FillerOptionsPlacer();
    public FillerOptionsWithBlock choice = new  FillerOptionsWithBlock();
    public FillerOptionsSmart smart = new FillerOptionsSmart();
    /**
     * The water and lava entries are built with a fixed block argument, unlike choice and slice,
     * which use the no-argument constructor.
     */
    public FillerOptionsWithBlock water = new FillerOptionsWithBlock(class_2246.field_10382);
    public FillerOptionsWithBlock lava = new FillerOptionsWithBlock(class_2246.field_10164);
    public FillerOptionsLight light = new FillerOptionsLight();
    public FillerOptionsBase dark = new FillerOptionsBase();
    public FillerOptionsWithBlock slice = new FillerOptionsWithBlock();

    /**
     * Bounded to 0..9000 only by Clamp; nothing else in this class limits it.
     */
    public int makerCharge = 0;
    public boolean showParticles = true;

    /**
     * Builds a default instance and overwrites every field from the buffer, so the buffer must
     * have been filled by WriteToBuffer.
     */
    public static PlayerOptionData FromBuffer(class_9129 buffer) {
        PlayerOptionData data = new PlayerOptionData();
        data.ReadFromBuffer(buffer);
        return data;
    }

    /**
     * Keys written here must match those read in Load and the field names in CODEC, or saved data
     * will not round-trip.
     */
    public void Save(class_2487 tag) {
        tag.method_10566("basic", basic.Save());
        tag.method_10566("choice", choice.Save());
        tag.method_10566("smart", smart.Save());
        tag.method_10566("water", water.Save());
        tag.method_10566("lava", lava.Save());
        tag.method_10566("light", light.Save());
        tag.method_10566("dark", dark.Save());
        tag.method_10566("slice", slice.Save());
        tag.method_10569("makerCharge", makerCharge);
        tag.method_10556("showParticles", showParticles);
    }

    public void Load(class_2487 tag) {
        // Each lookup is unwrapped with get(), so a tag missing any of these keys throws instead
        // of keeping the default value.
        basic.Load(tag.method_10562("basic").get());
        choice.Load(tag.method_10562("choice").get());
        smart.Load(tag.method_10562("smart").get());
        water.Load(tag.method_10562("water").get());
        lava.Load(tag.method_10562("lava").get());
        light.Load(tag.method_10562("light").get());
        dark.Load(tag.method_10562("dark").get());
        slice.Load(tag.method_10562("slice").get());

        makerCharge = tag.method_10550("makerCharge").get();
        showParticles = tag.method_10577("showParticles").get();
    }

    /**
     * The buffer carries no keys, only values in sequence: eight sub-tags, then the int, then the
     * boolean. ReadFromBuffer must consume them in exactly this order.
     */
    public void WriteToBuffer(class_9129 buffer) {
        buffer.method_10794(basic.Save());
        buffer.method_10794(choice.Save());
        buffer.method_10794(smart.Save());
        buffer.method_10794(water.Save());
        buffer.method_10794(lava.Save());
        buffer.method_10794(light.Save());
        buffer.method_10794(dark.Save());
        buffer.method_10794(slice.Save());
        buffer.method_53002(makerCharge);
        buffer.method_52964(showParticles);
    }

    public void ReadFromBuffer(class_9129 byteBuf)
    {
        // Reads in the same order WriteToBuffer wrote; swapping two lines would load, for example,
        // the choice settings into smart.
        basic.Load(byteBuf.method_10798());
        choice.Load(byteBuf.method_10798());
        smart.Load(byteBuf.method_10798());
        water.Load(byteBuf.method_10798());
        lava.Load(byteBuf.method_10798());
        light.Load(byteBuf.method_10798());
        dark.Load(byteBuf.method_10798());
        slice.Load(byteBuf.method_10798());
        makerCharge = byteBuf.readInt();
        showParticles = byteBuf.readBoolean();
    }


    /**
     * Any type without its own case gets the basic settings rather than failing.
     */
    public FillerOptionsBase GetByType(FillerType type) {
        return switch (type) {
            case Basic -> basic;
            case Choice -> choice;
            case Smart -> smart;
            case Water -> water;
            case Lava -> lava;
            case Light -> light;
            case Dark -> dark;
            case Slice -> slice;
            default -> basic;
        };
    }

    /**
     * Delegates range checks to each sub-object, then limits makerCharge, so -5 becomes 0 and
     * 12000 becomes 9000.
     */
    public void Clamp() {
        basic.Clamp();
        choice.Clamp();
        smart.Clamp();
        water.Clamp();
        lava.Clamp();
        light.Clamp();
        dark.Clamp();
        slice.Clamp();
        makerCharge = Math.clamp(makerCharge, 0, 9000);
    }

    /**
     * Decodes the same ten fields as Save, each one required; the builder creates a fresh default
     * instance and then replaces all of its fields with the decoded values.
     */
    public static final Codec<PlayerOptionData> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
                FillerOptionsPlacer.CODEC.fieldOf("basic").forGetter(d -> d.basic),
                FillerOptionsWithBlock.CODEC.fieldOf("choice").forGetter(d -> d.choice),
                FillerOptionsSmart.CODEC.fieldOf("smart").forGetter(d -> d.smart),
                FillerOptionsWithBlock.CODEC.fieldOf("water").forGetter(d -> d.water),
                FillerOptionsWithBlock.CODEC.fieldOf("lava").forGetter(d -> d.lava),
                FillerOptionsLight.CODEC.fieldOf("light").forGetter(d -> d.light),
                FillerOptionsBase.CODEC.fieldOf("dark").forGetter(d -> d.dark),
                FillerOptionsWithBlock.CODEC.fieldOf("slice").forGetter(d -> d.slice),
                Codec.INT.fieldOf("makerCharge").forGetter(d -> d.makerCharge),
                Codec.BOOL.fieldOf("showParticles").forGetter(d -> d.showParticles)
        ).apply(instance, (basic, choice, smart, water, lava, light, dark, slice, makerCharge, showParticles) -> {
            PlayerOptionData data = new PlayerOptionData();
            data.basic = basic;
            data.choice = choice;
            data.smart = smart;
            data.water = water;
            data.lava = lava;
            data.light = light;
            data.dark = dark;
            data.slice = slice;
            data.makerCharge = makerCharge;
            data.showParticles = showParticles;
            return data;
        })
    );
}
