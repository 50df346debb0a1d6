/*
 * Each query fetches the game window and reports whether either the left or the right key of its
 * modifier is held, using GLFW key codes; a missing window reads as not pressed. ClientEvents
 * polls these every tick to build its modifier mask and checks Ctrl and Alt while drawing
 * overlays.
 */
package com.privatra.hole_filler_mod.client;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/** Helper to read CTRL/SHIFT/ALT state from the game window. */
public final class ModifierKeys {
    /**
     * Private constructor, so the class offers only its static queries.
     */
    private ModifierKeys() {}

    private static class_1041 window() {
        return class_310.method_1551().method_22683();
    }

    public static boolean isControlDown() {
        class_1041 win = window();
        if (win == null) return false;
        return class_3675.method_15987(win, GLFW.GLFW_KEY_LEFT_CONTROL)
                || class_3675.method_15987(win, GLFW.GLFW_KEY_RIGHT_CONTROL);
    }

    public static boolean isShiftDown() {
        class_1041 win = window();
        if (win == null) return false;
        return class_3675.method_15987(win, GLFW.GLFW_KEY_LEFT_SHIFT)
                || class_3675.method_15987(win, GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    public static boolean isAltDown() {
        class_1041 win = window();
        if (win == null) return false;
        return class_3675.method_15987(win, GLFW.GLFW_KEY_LEFT_ALT)
                || class_3675.method_15987(win, GLFW.GLFW_KEY_RIGHT_ALT);
    }
}
