/*
 * Maps each filler type, the hole maker and inventory sync to an entry of the server config's
 * blacklist and turns that entry into a yes or no. The Enabled methods weigh a player against the
 * entry's level. The Is...Disabled methods look only for -1, so their answer is the same for every
 * player and needs none.
 */
package com.privatra.hole_filler_mod.util;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.config.ConfigData;
import com.privatra.hole_filler_mod.config.ServerConfigData;
import com.privatra.hole_filler_mod.data_types.FillerType;

import net.minecraft.class_1657;

/**
 * Reads the server config's blacklist: -1 disabled, 0 everyone, 1 operators (permission level 2).
 */
public class Permissions {

    /**
     * Looked up again on every call rather than kept in a field.
     */
    static ServerConfigData.ServerEnforced.Blacklist Blacklist() {
        return HfmConfig.GetServerData().server_enforced.blacklist;
    }

    /**
     * Light and Dark share one entry, as do Choice's slice and Slice.
     */
    static ConfigData.IntValue EntryFor(FillerType type) {
        var blacklist = Blacklist();
        // A switch expression on an enum with no default must cover every constant, so a
        // FillerType added without an entry here fails to compile.
        return switch (type) {
            case Basic -> blacklist.hf;
            case Choice -> blacklist.hf_choice;
            case Slice -> blacklist.hf_choice_slice;
            case Smart -> blacklist.hf_smart;
            case Water -> blacklist.hf_water;
            case Lava -> blacklist.hf_lava;
            case Light, Dark -> blacklist.hf_light_and_dark;
        };
    }

    /**
     * Any value other than -1 and 1 acts as 0 and lets everyone through; a stray 5, for example,
     * allows all players. Only 1 asks the player for permission level 2.
     */
    static boolean Allowed(class_1657 player, int value) {
        if (value == -1) return false;
        if (value == 1) return player.method_64475(2);
        return true;
    }

    public static boolean EnabledFor(class_1657 player, FillerType type) {
        return Allowed(player, EntryFor(type).value);
    }

    public static boolean IsDisabledFor(FillerType type) {
        return EntryFor(type).value == -1;
    }

    public static boolean IsHoleMakerDisabled() {
        return Blacklist().hole_maker.value == -1;
    }

    public static boolean InvSyncEnabledFor(class_1657 player) {
        return Allowed(player, Blacklist().inventory_sync.value);
    }

    public static boolean IsInvSyncDisabled() {
        return Blacklist().inventory_sync.value == -1;
    }
}
