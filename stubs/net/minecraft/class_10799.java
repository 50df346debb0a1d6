// Stand-in for net.minecraft.client.gl.RenderPipelines: only what this project calls. A pipeline is
// only a name here (the game's type is com.mojang.blaze3d.pipeline.RenderPipeline).
package net.minecraft;

public class class_10799 {
    public static final class_10799 field_56883 = new class_10799("gui_textured");

    public final String name;
    public class_10799(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
