// Stand-in for net.minecraft.client.gui.DrawContext: only what this project calls. A recorder:
// fills, textures, items, text and tooltips are kept in screen coordinates (after translate()).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Fill(int x1, int y1, int x2, int y2, int color) {}
    public record Texture(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v,
                          int width, int height, int textureWidth, int textureHeight) {}
    public record Item(class_1799 stack, int x, int y) {}
    public record Text(String text, int x, int y, int color, boolean shadow) {}

    public final List<Fill> fills = new ArrayList<>();
    public final List<Texture> textures = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    /** Tooltips shown (a hovered widget's tooltip), in order. */
    public final List<class_2561> tooltips = new ArrayList<>();

    private int dx, dy;

    /** glue: shifts what follows, as the game's pose translate does for a screen's foreground. */
    public void translate(int x, int y) { dx += x; dy += y; }

    /** fill(x1, y1, x2, y2, argb) */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Corners are kept as passed; Minecraft's fill reorders each coordinate pair before
        // drawing.
        fills.add(new Fill(x1 + dx, y1 + dy, x2 + dx, y2 + dy, color));
    }

    /** drawTexture(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void method_25290(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        textures.add(new Texture(pipeline, texture, x + dx, y + dy, u, v, width, height, textureWidth, textureHeight));
    }

    /** drawItem(stack, x, y) */
    public void method_51427(class_1799 stack, int x, int y) { items.add(new Item(stack, x + dx, y + dy)); }

    /** drawText(font, text, x, y, color, shadow) */
    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        // Recorded even when the color's alpha is zero; Minecraft skips such text.
        texts.add(new Text(text.getString(), x + dx, y + dy, color, shadow));
    }

    /** drawTextWithShadow(font, text, x, y, color) */
    public void method_25303(class_327 font, String text, int x, int y, int color) {
        texts.add(new Text(text, x + dx, y + dy, color, true));
    }

    /** glue: a tooltip drawn at the mouse. */
    public void drawTooltip(class_2561 text) { tooltips.add(text); }

    /** glue: a tooltip of several lines drawn at the mouse. */
    public void drawTooltip(List<class_2561> lines) { tooltips.addAll(lines); }
}
