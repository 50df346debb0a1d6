// Stand-in for net.minecraft.client.gui.hud.InGameHud: only what this project calls.
package net.minecraft;

public class class_329 {
    int ticks;

    /** getTicks: client ticks counted by class_310.tick(). */
    public int method_1738() { return ticks; }
}
