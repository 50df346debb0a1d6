// Stand-in for net.minecraft.client.render.RenderLayer: only what this project calls (a named layer).
package net.minecraft;

public class class_1921 {
    public final String name;
    public class_1921(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
