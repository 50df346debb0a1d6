// Stand-in for net.minecraft.client.input.KeyInput (a key press): only what this project calls.
// Only comp_4795 (the GLFW key code) has a known name; scancode and modifiers are readable names.
package net.minecraft;

public record class_11908(int comp_4795, int scancode, int modifiers) {
    public class_11908(int key) { this(key, 0, 0); }
}
