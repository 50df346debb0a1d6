// Stand-in for net.minecraft.client.render.GameRenderer: only what this project calls.
package net.minecraft;

public class class_757 {
    final class_4184 camera = new class_4184();

    /** getCamera */
    public class_4184 method_19418() { return camera; }
}
