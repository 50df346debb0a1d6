// Stand-in for net.minecraft.resource.featuretoggle.FeatureSet (Minecraft): only what this project calls.
package net.minecraft;

public final class class_7699 {
    static final class_7699 DEFAULT = new class_7699();

    private class_7699() {}
}
