// Stand-in for net.minecraft.client.render.Camera: only what this project calls.
package net.minecraft;

public class class_4184 {
    class_243 pos = new class_243(0, 0, 0);

    /** getCameraPos */
    public class_243 method_71156() { return pos; }

    /** glue: the running client's camera position (zero without a client); recorders add it back. */
    public static class_243 offset() {
        class_310 c = class_310.method_1551();
        return c == null ? new class_243(0, 0, 0) : c.field_1773.camera.pos;
    }

    /** glue: where the camera is (the client player's eyes, set each frame by class_310). */
    public void setPos(class_243 pos) { this.pos = pos; }
}
