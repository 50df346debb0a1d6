// Stand-in for the 1.21.11 block-entity render state (net.minecraft.class_11954): only what this
// project calls. field_62673 is the block position; the other field names are readable ones.
package net.minecraft;

public class class_11954 {
    public class_2338 field_62673;
    public class_2680 blockState;
    public class_2591<?> type;
    public int lightmapCoordinates;
    public class_11683.class_11792 crumblingOverlay;
}
