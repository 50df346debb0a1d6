// Stand-in for net.minecraft.client.gui.Click (a mouse click: position and button): only what this
// project calls. Component names are readable ones (the game's are not known here).
package net.minecraft;

public record class_11909(double x, double y, int button) {
    public class_11909(double x, double y) { this(x, y, 0); }
}
