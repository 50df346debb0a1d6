/*
 * Keeps the latest modifier-key mask for each player on the server, keyed by the player's UUID in
 * one static map shared by all callers.
 */
package com.privatra.hole_filler_mod.network;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1657;

public class KeyStateTracker {
    private static final HashMap<UUID, Integer> keyMasks = new HashMap<>();

    public static void setKeyMask(class_1657 player, int mask) {
        keyMasks.put(player.method_5667(), mask);
    }

    public static int getKeyMask(class_1657 player) {
        // A player with no entry, before their first message or after clearKeyState, reads as 0,
        // so every key check is false; a mask of 5 (0b101) reports control and alt down.
        return keyMasks.getOrDefault(player.method_5667(), 0);
    }

    public static boolean isControlDown(class_1657 player) {
        return (getKeyMask(player) & 0b001) != 0;
    }

    public static boolean isShiftDown(class_1657 player) {
        return (getKeyMask(player) & 0b010) != 0;
    }

    public static boolean isAltDown(class_1657 player) {
        return (getKeyMask(player) & 0b100) != 0;
    }

    public static void clearKeyState(class_1657 player) {
        keyMasks.remove(player.method_5667());
    }
}
