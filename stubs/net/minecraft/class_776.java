// Stand-in for net.minecraft.client.render.block.BlockRenderManager: only what this project calls.
// A recorder: every block it is asked to draw is kept in drawn. The model returned by method_3349
// (the game's BlockStateModel, whose intermediary name is not known here) is the nested Model.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_776 {
    /** One drawn block: its state, its world position (null when drawn as an entity), the pose it was
     *  drawn with, the layer, the light (-1 when not given) and the camera position at the time. */
    public record DrawnBlock(class_2680 state, class_2338 pos, Matrix4f pose, class_1921 layer, int light,
                             class_243 camera, int parts) {
        /** Where the model point (x, y, z) landed, in world coordinates. */
        public Vector3f corner(float x, float y, float z) {
            Vector3f v = pose.transformPosition(new Vector3f(x, y, z));
            return v.add((float) camera.field_1352, (float) camera.field_1351, (float) camera.field_1350);
        }
        /** The drawn cube's minimum and maximum corners, in world coordinates. */
        public Vector3f min() { return corner(0, 0, 0); }
    }

    public final List<DrawnBlock> drawn = new ArrayList<>();

    /** getModel */
    public Model method_3349(class_2680 state) { return new Model(state); }

    /** renderBlock(state, pos, world, matrices, consumer, cull, parts) */
    public void method_3355(class_2680 state, class_2338 pos, class_1937 world, class_4587 matrices,
                            class_4588 consumer, boolean cull, List<class_10889> parts) {
        class_1921 layer = consumer instanceof class_4588.Recorder r ? r.layer : null;
        drawn.add(new DrawnBlock(state, pos, new Matrix4f(matrices.method_23760().method_23761()), layer, -1,
                class_4184.offset(), parts.size()));
    }

    /** renderBlockAsEntity(state, matrices, vertexConsumers, light, overlay) */
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        drawn.add(new DrawnBlock(state, null, new Matrix4f(matrices.method_23760().method_23761()), null, light,
                class_4184.offset(), 1));
    }

    /** The state's model. */
    public static class Model {
        final class_2680 state;
        Model(class_2680 state) { this.state = state; }

        /** getParts(random): one part per state here. */
        public List<class_10889> method_68512(class_5819 random) { return List.of(new class_10889(state)); }
    }
}
