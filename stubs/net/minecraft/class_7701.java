// Stand-in for net.minecraft.resource.featuretoggle.FeatureFlags (Minecraft): only what this project calls.
package net.minecraft;

public final class class_7701 {
    public static final class_7699 field_40183 = class_7699.DEFAULT;

    private class_7701() {}
}
