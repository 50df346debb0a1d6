// Stand-in for net.minecraft.client.render.block.entity.BlockEntityRenderer (the 1.21.11 render-state
// shape): only what this project calls or overrides, with the game's default methods.
package net.minecraft;

public interface class_827<T extends class_2586, S extends class_11954> {
    /** createRenderState */
    S method_74335();

    /** updateRenderState: the block entity's position. */
    default void method_74331(T blockEntity, S state, float tickProgress, class_243 cameraPos,
                              class_11683.class_11792 crumblingOverlay) {
        // The game's default also fills in the block state, type, light and crumbling overlay;
        // this stub sets only the position.
        state.field_62673 = blockEntity.method_11016();
    }

    /** render(state, matrices, queue, camera) */
    void method_3569(S state, class_4587 matrices, class_11659 queue, class_12075 camera);

    /** rendersOutsideBoundingBox */
    default boolean method_3563() { return false; }

    /** getRenderDistance */
    default int method_33893() { return 64; }

    /** isInRenderDistance: the block's centre within the render distance of pos. */
    default boolean method_33892(T blockEntity, class_243 pos) {
        class_2338 p = blockEntity.method_11016();
        double dx = p.method_10263() + 0.5 - pos.field_1352, dy = p.method_10264() + 0.5 - pos.field_1351,
                dz = p.method_10260() + 0.5 - pos.field_1350;
        double r = method_33893();
        return dx * dx + dy * dy + dz * dz < r * r;
    }
}
