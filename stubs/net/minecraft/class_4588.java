// Stand-in for net.minecraft.client.render.VertexConsumer: only what this project calls.
// Recorder is the stand-in's consumer: it keeps each vertex (see class_4597.class_4598).
package net.minecraft;

import java.util.List;

import org.joml.Vector3f;

public interface class_4588 {
    /** vertex(entry, x, y, z): starts a vertex at the entry's transform of (x, y, z). */
    class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z);
    /** color(r, g, b, a) */
    class_4588 method_1336(int r, int g, int b, int a);
    /** normal */
    class_4588 method_22914(float x, float y, float z);
    /** light */
    class_4588 method_60803(int light);
    /** line width (1.21.11) */
    class_4588 method_75298(float width);

    /** One recorded vertex. x, y, z are world coordinates: the pose's output plus the camera position. */
    final class Vertex {
        public final class_1921 layer;
        public final double x, y, z;
        public int r = 255, g = 255, b = 255, a = 255;
        public float nx, ny, nz;
        public int light;
        public float lineWidth;

        Vertex(class_1921 layer, double x, double y, double z) { this.layer = layer; this.x = x; this.y = y; this.z = z; }

        @Override public String toString() { return layer + "(" + x + ", " + y + ", " + z + ")"; }
    }

    /** The recording consumer for one layer; vertices go to the shared list. */
    final class Recorder implements class_4588 {
        public final class_1921 layer;
        final List<Vertex> out;
        Vertex current;

        public Recorder(class_1921 layer, List<Vertex> out) { this.layer = layer; this.out = out; }

        @Override public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
            Vector3f p = entry.method_23761().transformPosition(new Vector3f(x, y, z));
            class_243 cam = class_4184.offset();
            current = new Vertex(layer, p.x + cam.field_1352, p.y + cam.field_1351, p.z + cam.field_1350);
            out.add(current);
            return this;
        }
        @Override public class_4588 method_1336(int r, int g, int b, int a) {
            current.r = r; current.g = g; current.b = b; current.a = a;
            return this;
        }
        @Override public class_4588 method_22914(float x, float y, float z) {
            current.nx = x; current.ny = y; current.nz = z;
            return this;
        }
        @Override public class_4588 method_60803(int light) { current.light = light; return this; }
        @Override public class_4588 method_75298(float width) { current.lineWidth = width; return this; }
    }
}
