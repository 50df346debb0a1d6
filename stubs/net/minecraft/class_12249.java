// Stand-in for the 1.21.11 render-layer factory (net.minecraft.class_12249, RenderLayers): only what
// this project calls. Layer names are readable guesses from the callers: method_76015 feeds lines,
// method_75977 the translucent overlays, method_75965 the default solid layer.
package net.minecraft;

public class class_12249 {
    static final class_1921 SOLID = new class_1921("solid");
    static final class_1921 TRANSLUCENT = new class_1921("translucent");
    static final class_1921 LINES = new class_1921("lines");

    public static class_1921 method_75965() { return SOLID; }
    public static class_1921 method_75977() { return TRANSLUCENT; }
    public static class_1921 method_76015() { return LINES; }
}
