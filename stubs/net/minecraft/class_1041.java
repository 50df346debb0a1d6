// Stand-in for net.minecraft.client.util.Window: only what this project calls. It holds the client's
// set of pressed keys (GLFW codes) and a scaled GUI size of 480x270.
package net.minecraft;

import java.util.Set;

public class class_1041 {
    final Set<Integer> pressedKeys;
    /**
     * Fixed in this stub; the game recomputes these on resize.
     */
    int scaledWidth = 480, scaledHeight = 270;

    public class_1041(Set<Integer> pressedKeys) { this.pressedKeys = pressedKeys; }

    /** getScaledWidth */
    public int method_4486() { return scaledWidth; }
    /** getScaledHeight */
    public int method_4502() { return scaledHeight; }
}
