/*
 * Describes one throw: who threw, which filler type, the hit result, and an optional target block
 * and second container. GetContainers lists the inventories to draw from. Save, Load and CODEC
 * persist only the type and target block; thrower, hit result and container position are not
 * stored.
 */
package com.privatra.hole_filler_mod.data_types;

import com.privatra.hole_filler_mod.H;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_3965;

public class ThrowOptions {
    public class_1657 Thrower = null;
    public boolean IsCreative = false;
    public class_2248 TargetBlock = null;
    public FillerType Type;
    public class_3965 HitResult;
    public class_2382 secondContainerPosition;


    public ThrowOptions(class_1657 thrower, FillerType type, class_3965 hitResult)
    {
        this.Thrower = thrower;
        // A null thrower leaves IsCreative false.
        if (thrower != null)
            IsCreative = thrower.method_31549().field_7477;
        this.Type = type;
        this.HitResult = hitResult;
    }
    public ThrowOptions(class_1657 thrower, FillerType type, class_3965 hitResult, class_2248 targetBlock)
    {
        this.Thrower = thrower;
        if (thrower != null)
            IsCreative = thrower.method_31549().field_7477;
        this.Type = type;
        this.TargetBlock = targetBlock;
        this.HitResult = hitResult;
    }

    public ThrowOptions(FillerType type)
    {
        this.Type = type;
    }

    public void SetSecondContainer(class_2382 pos)
    {
        this.secondContainerPosition = pos;
    }

    /**
     * The second container, when its position holds an inventory, comes before the thrower's own
     * inventory, so callers that walk the list in order use it first.
     */
    public List<class_1263> GetContainers (class_1937 level)
    {
        List<class_1263> containers = new ArrayList<>();
        if (secondContainerPosition != null)
        {
            var containerPos = new class_2338(secondContainerPosition);
            var entity = level.method_8321(containerPos);
            if (entity instanceof class_1263 container)
                containers.add(container);
        }
        if (Thrower != null)
            containers.add(Thrower.method_31548());
        return containers;
    }

    /**
     * Requires a type plus either a thrower or creative mode.
     */
    public boolean IsValid() {return (Thrower != null || IsCreative) && Type != null; }

    public class_2520 Save() {
        class_2487 ret = new class_2487();
        if (TargetBlock != null)
            ret.method_10582("block", H.GetRegistryName(TargetBlock));
        // Stored as the enum ordinal, so reordering FillerType changes what saved values mean.
        ret.method_10569("type", Type.ordinal());
        return ret;
    }

    public static ThrowOptions Load(class_2520 tag) {
        class_2487 compoundTag = (class_2487) tag;
        // A missing type reads as 0, and an out-of-range index is also reset to 0, the first
        // FillerType.
        int typeIndex = compoundTag.method_10550("type").orElse(0);
        FillerType[] values = FillerType.values();
        if (typeIndex < 0 || typeIndex >= values.length)
            typeIndex = 0;
        ThrowOptions options = new ThrowOptions(values[typeIndex]);
        // The block is stored by its registry name and resolved back through
        // H.TryGetBlockByString.
        if (compoundTag.method_10545("block")) {
            compoundTag.method_10558("block").ifPresent(s ->
                options.TargetBlock = H.TryGetBlockByString(s)
            );
        }
        return options;
    }

    /**
     * Mirrors Save and Load: the type is stored as an ordinal with the same fallback to 0, and the
     * block as an optional registry name that is left out when TargetBlock is null.
     */
    public static final Codec<ThrowOptions> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            Codec.INT.fieldOf("type").forGetter(o -> o.Type.ordinal()),
            Codec.STRING.optionalFieldOf("block").forGetter(o -> Optional.ofNullable(o.TargetBlock == null ? null : H.GetRegistryName(o.TargetBlock)))
        ).apply(instance, (typeOrd, optBlock) -> {
            FillerType[] values = FillerType.values();
            int safeType = (typeOrd >= 0 && typeOrd < values.length) ? typeOrd : 0;
            ThrowOptions opts = new ThrowOptions(values[safeType]);
            optBlock.ifPresent(s -> opts.TargetBlock = H.TryGetBlockByString(s));
            return opts;
        })
    );
}
