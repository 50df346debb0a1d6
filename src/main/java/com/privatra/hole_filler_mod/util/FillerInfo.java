/*
 * Maps filler kinds to their items and text colour codes, and maps items back to kinds. GetStack
 * turns a FillerType into a new class_1799 of the matching ModItems entry, and GetFillerType does
 * the reverse lookup by reference on the item. GetColor works from either a type or an item; for
 * an item it first resolves the item to a type. No state is held, and the item lookups call get()
 * on the ModItems entries each time they run.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.data_types.FillerType;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class FillerInfo {
    /**
     * Builds a new class_1799 from the matching ModItems entry on each call. A type not listed
     * here falls to the shared class_1799.field_8037 rather than a new object.
     */
    public static class_1799 GetStack(FillerType type) {
        class_1799 stack;
        switch (type) {
            case Basic -> stack = new class_1799(ModItems.filler.get());
            case Choice -> stack = new class_1799(ModItems.filler_choice.get());
            case Slice -> stack = new class_1799(ModItems.filler_slice.get());
            case Smart -> stack = new class_1799(ModItems.filler_smart.get());
            case Water -> stack = new class_1799(ModItems.filler_water.get());
            case Lava -> stack = new class_1799(ModItems.filler_lava.get());
            case Light -> stack = new class_1799(ModItems.filler_light.get());
            case Dark -> stack = new class_1799(ModItems.filler_dark.get());
            default -> stack = class_1799.field_8037;
        }
        return stack;
    }

    // Returns the section-sign formatting code used to colour text for this filler type.
    public static String GetColor(FillerType type) {
        String s;
        switch (type) {
            case Basic -> s = "§a";
            case Choice, Slice -> s = "§6";
            case Smart -> s = "§b";
            case Water -> s = "§9";
            case Lava -> s = "§4";
            case Light -> s = "§e";
            case Dark -> s = "§5";
            default -> s = "§0";
        }
        return s;
    }

    /**
     * Compares the item by reference against each ModItems entry in turn. Any item that matches
     * none of them yields Basic rather than an error, so GetColor(item) also gives Basic's code
     * for items outside this mod.
     */
    public static FillerType GetFillerType(class_1792 item) {
        if (item == ModItems.filler.get()) {
            return FillerType.Basic;
        } else if (item == ModItems.filler_choice.get()) {
            return FillerType.Choice;
        } else if (item == ModItems.filler_smart.get()) {
            return FillerType.Smart;
        } else if (item == ModItems.filler_water.get()) {
            return FillerType.Water;
        } else if (item == ModItems.filler_lava.get()) {
            return FillerType.Lava;
        } else if (item == ModItems.filler_light.get()) {
            return FillerType.Light;
        } else if (item == ModItems.filler_dark.get()) {
            return FillerType.Dark;
        } else if (item == ModItems.filler_slice.get()) {
            return FillerType.Slice;
        }
        return FillerType.Basic;
    }

    public static String GetColor(class_1792 item) {
        return GetColor(GetFillerType(item));
    }
}
