/*
 * Stores a list of ProtectedAreaInfo entries in a class_18 object that is registered through TYPE
 * with class_4284.field_19212 and encoded by CODEC. Each entry is identified by its pos field.
 * Adding an area at a pos that already exists replaces that entry, and the static helpers find an
 * entry by comparing pos with equals, then read it or change it and call method_80. Each static
 * helper gets the object from the level through get, and returns false, 0 or nothing when there is
 * no data. IsBlockProtected instead asks each area's InArea whether a position is covered.
 */
package com.privatra.hole_filler_mod.data;

import com.privatra.hole_filler_mod.HFM;
import com.privatra.hole_filler_mod.data_types.ProtectedAreaInfo;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

public class ProtectionData extends class_18 {

    public static final String DATA_NAME = "hole_filler_mod_protection_data";

    /**
     * A public list, so code elsewhere can set it; RemoveArea handles the case where it has become
     * null.
     */
    public List<ProtectedAreaInfo> protectedAreas = new ArrayList<>();

    /**
     * Encodes the list under "ProtectedAreas"; decoding copies it into a new ArrayList through the
     * list constructor, so the decoded list can be changed.
     */
    public static final Codec<ProtectionData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    ProtectedAreaInfo.CODEC.listOf().fieldOf("ProtectedAreas").forGetter(ProtectionData::getProtectedAreas)
            ).apply(instance, ProtectionData::new));

    public List<ProtectedAreaInfo> getProtectedAreas() {
        return protectedAreas;
    }

    public static final class_10741<ProtectionData> TYPE = new class_10741<>(
            DATA_NAME,
            ProtectionData::new,
            ProtectionData.CODEC,
            class_4284.field_19212
    );

    public ProtectionData() {
        protectedAreas = new ArrayList<>();
    }

    public ProtectionData(List<ProtectedAreaInfo> list) {
        this.protectedAreas = new ArrayList<>(list);
    }

    /**
     * Logs and returns null for any level that is not a class_3218; every static helper below
     * checks for that null.
     */
    public static ProtectionData get(class_1937 world) {
        if (world instanceof class_3218 serverLevel) {
            return serverLevel.method_17983().method_17924(TYPE);
        }

        HFM.Log("ProtectionData:get: world is not a ServerLevel");
        return null;
    }

    /**
     * Keeps at most one entry per pos: a match is overwritten in place and keeps its position in
     * the list; otherwise newArea is appended. The data is marked dirty in both cases.
     */
    public void AddProtectedArea(ProtectedAreaInfo newArea) {
        boolean updated = false;
        for (int i = 0; i < protectedAreas.size(); i++) {
            var existingArea = protectedAreas.get(i);
            if (existingArea.pos.equals(newArea.pos)) {
                protectedAreas.set(i, newArea);
                updated = true;
                break;
            }
        }

        if (!updated) {
            protectedAreas.add(newArea);
        }

        method_80();
    }

    /**
     * Removes every entry whose pos equals pos, and marks the data dirty even when nothing was
     * removed.
     */
    public void RemoveProtectedArea(class_2382 pos) {
        protectedAreas.removeIf(area -> area.pos.equals(pos));
        method_80();
    }

    /**
     * Returns true as soon as one area's InArea accepts pos; returns false when there are no areas
     * or no data.
     */
    public static boolean IsBlockProtected(class_1937 level, class_2382 pos) {
        var protectedAreaData = ProtectionData.get(level);
        if (protectedAreaData == null) {
            return false;
        }
        for (var area : protectedAreaData.protectedAreas) {
            if (area.InArea(level, pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Changes only the first area whose pos matches. Its IncreaseArea result is returned and also
     * decides whether method_80 runs, so a refused change leaves the data unmarked.
     */
    public static boolean IncreaseRange(class_1937 level, class_2382 pos) {
        var protectedAreaData = ProtectionData.get(level);
        if (protectedAreaData == null) {
            return false;
        }
        for (var area : protectedAreaData.protectedAreas) {
            if (area.pos.equals(pos)) {
                boolean changed = area.IncreaseArea();
                if (changed) {
                    protectedAreaData.method_80();
                }
                return changed;
            }
        }

        return false;
    }

    /**
     * Same as IncreaseRange, but calls DecreaseArea.
     */
    public static boolean DecreaseRange(class_1937 level, class_2382 pos) {
        var protectedAreaData = ProtectionData.get(level);
        if (protectedAreaData == null) {
            return false;
        }
        for (var area : protectedAreaData.protectedAreas) {
            if (area.pos.equals(pos)) {
                boolean changed = area.DecreaseArea();
                if (changed) {
                    protectedAreaData.method_80();
                }
                return changed;
            }
        }

        return false;
    }

    /**
     * Returns the matching area's halfExtents; it also returns 0 when there is no data or no area
     * at pos.
     */
    public static int GetRange(class_1937 level, class_2382 pos) {
        var protectedAreaData = ProtectionData.get(level);
        if (protectedAreaData == null) {
            return 0;
        }
        for (var area : protectedAreaData.protectedAreas) {
            if (area.pos.equals(pos)) {
                return area.halfExtents;
            }
        }

        return 0;
    }

    /**
     * Same lookup as GetRange, returning the area's GetUpgradeCount, or 0.
     */
    public static int GetUpgradeCount(class_1937 level, class_2382 pos) {
        var protectedAreaData = ProtectionData.get(level);
        if (protectedAreaData == null) {
            return 0;
        }
        for (var area : protectedAreaData.protectedAreas) {
            if (area.pos.equals(pos)) {
                return area.GetUpgradeCount();
            }
        }

        return 0;
    }

    /**
     * Sets active on the first matching area and marks the data dirty; does nothing when no area
     * is at pos.
     */
    public static void SetActive(class_1937 level, class_2382 pos, boolean active) {
        var protectedAreaData = ProtectionData.get(level);
        if (protectedAreaData == null) {
            return;
        }
        for (var area : protectedAreaData.protectedAreas) {
            if (area.pos.equals(pos)) {
                area.active = active;
                protectedAreaData.method_80();
                return;
            }
        }
    }

    /**
     * Returns false both when no area is at pos and when the area is inactive.
     */
    public static boolean IsActive(class_1937 level, class_2338 pos) {
        var protectedAreaData = ProtectionData.get(level);
        if (protectedAreaData == null) {
            return false;
        }
        for (var area : protectedAreaData.protectedAreas) {
            if (area.pos.equals(pos)) {
                return area.active;
            }
        }

        return false;
    }

    /**
     * Unlike RemoveProtectedArea, this takes a level, replaces a null list with an empty one, and
     * also removes null entries and entries whose pos is null.
     */
    public static void RemoveArea(class_1937 level, class_2338 pos) {
        var protectedAreaData = ProtectionData.get(level);
        if (protectedAreaData == null) {
            return;
        }

        if (protectedAreaData.protectedAreas == null) {
            HFM.Log("ProtectionData:RemoveArea: protectedAreas is null");
            protectedAreaData.protectedAreas = new ArrayList<>();
            protectedAreaData.method_80();
            return;
        }

        protectedAreaData.protectedAreas.removeIf(area -> {
            // This check comes before the others, so a null pos removes nothing, not even null
            // entries, and logs once for each entry visited.
            if (pos == null) {
                HFM.Log("ProtectionData:RemoveArea: pos is null");
                return false;
            }
            if (area == null) {
                return true;
            }
            if (area.pos == null) {
                return true;
            }
            return area.pos.equals(pos);
        });
        // Marks the data dirty even when nothing was removed.
        protectedAreaData.method_80();
    }
}
