// Stand-in for net.minecraft.client.render.VertexConsumerProvider and its Immediate buffer source
// (class_4598): only what this project calls. The Immediate records every vertex it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface class_4597 {
    /** getBuffer(layer) */
    class_4588 method_73477(class_1921 layer);

    class class_4598 implements class_4597 {
        /** Every vertex emitted, in order, with its layer (world coordinates). */
        public final List<class_4588.Vertex> vertices = new ArrayList<>();
        /** How many vertices each draw() flushed, in order. */
        public final List<Integer> flushes = new ArrayList<>();
        private final Map<class_1921, class_4588.Recorder> consumers = new HashMap<>();
        private int flushedUpTo;

        @Override public class_4588 method_73477(class_1921 layer) {
            return consumers.computeIfAbsent(layer, l -> new class_4588.Recorder(l, vertices));
        }

        /** draw: flushes what was emitted since the last draw. */
        public void method_22993() {
            flushes.add(vertices.size() - flushedUpTo);
            flushedUpTo = vertices.size();
        }

        /** glue: the vertices of one layer. */
        public List<class_4588.Vertex> verticesOf(class_1921 layer) {
            return vertices.stream().filter(v -> v.layer == layer).toList();
        }

        /** glue: forget everything recorded. */
        public void clear() { vertices.clear(); flushes.clear(); flushedUpTo = 0; }
    }
}
