// Stand-in for net.minecraft.client.util.InputUtil: only what this project calls.
package net.minecraft;

/**
 * This reads the window's recorded key set, not GLFW's live key state.
 */
public class class_3675 {
    /** isKeyPressed(window, GLFW key) */
    public static boolean method_15987(class_1041 window, int key) { return window.pressedKeys.contains(key); }
}
