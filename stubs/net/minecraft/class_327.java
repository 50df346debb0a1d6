// Stand-in for net.minecraft.client.font.TextRenderer: only what this project calls.
// Widths: 6 pixels a character (the default font's usual 5-pixel glyph plus spacing); '§' codes
// take none. Text drawn into the world is recorded in drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    /** One text drawn into the world: where its origin landed (world coordinates) and how. */
    public record DrawnText(String text, float x, float y, int color, boolean shadow, Vector3f at,
                            Matrix4f pose, class_6415 layerType, int light) {
    }

    public final List<DrawnText> drawn = new ArrayList<>();

    /** getWidth(String) */
    public int method_1727(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') { i++; continue; }
            w += 6;
        }
        return w;
    }

    /** getWidth(StringVisitable) */
    public int method_27525(class_2561 text) { return method_1727(text.getString()); }

    /** draw(text, x, y, color, shadow, matrix, vertexConsumers, layerType, backgroundColor, light) */
    public void method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                             class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        // backgroundColor is ignored here; Minecraft draws a background quad behind the text when
        // it is nonzero.
        Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
        class_243 cam = class_4184.offset();
        at.add((float) cam.field_1352, (float) cam.field_1351, (float) cam.field_1350);
        drawn.add(new DrawnText(text, x, y, color, shadow, at, new Matrix4f(matrix), layerType, light));
    }

    /** TextRenderer.TextLayerType */
    public enum class_6415 {
        field_33993, // NORMAL
        field_33994, // SEE_THROUGH
        field_33995  // POLYGON_OFFSET
    }
}
