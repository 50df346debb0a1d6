// Stand-in for the 1.21.11 model command renderer (net.minecraft.class_11683) and its crumbling
// overlay command class_11792 (a block's break progress): only what this project calls.
// Component names are readable ones.
package net.minecraft;

public class class_11683 {
    public record class_11792(int progress) {
    }
}
