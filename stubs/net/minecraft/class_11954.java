// Stand-in for the 1.21.11 block-entity render state (net.minecraft.class_11954): only what this
// project calls. field_62673 is the block position.
package net.minecraft;

public class class_11954 {
    public class_2338 field_62673;
}
