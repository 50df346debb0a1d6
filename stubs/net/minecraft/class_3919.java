// Stand-in for net.minecraft.screen.ArrayPropertyDelegate: only what this project calls.
package net.minecraft;

public class class_3919 implements class_3913 {
    /**
     * This stores nothing, while the game's delegate keeps an int array of this size.
     */
    public class_3919(int size) { }
}
