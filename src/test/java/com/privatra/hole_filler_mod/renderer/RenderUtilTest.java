/*
 * Draws the label "18 blocks" at (3, 0, 4) with the camera at the origin. From the drawn pose it
 * checks that the text's normal lies along (0.6, 0, 0.8), which is (3, 0, 4) divided by its length
 * 5. It also checks that half the text spans less than one block; abs accepts either sense of the
 * normal.
 */
package com.privatra.hole_filler_mod.renderer;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_243;
import net.minecraft.class_327;
import net.minecraft.class_4587;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderUtilTest {
    @Test
    void aTextLabelFacesTheCameraAtAReadableSize() {
        reset();
        RenderUtil.RenderText(new class_4587(), new class_243(3, 0, 4), "18 blocks", new class_243(0, 0, 0), 0xF000F0);
        class_327.DrawnText text = CLIENT.field_1772.drawn.getLast();
        Matrix4f pose = text.pose();
        Vector3f normal = pose.transformDirection(new Vector3f(0, 0, 1)).normalize();
        assertEquals(1f, Math.abs(normal.dot(0.6f, 0f, 0.8f)), 1e-4f, "facing the camera across x and z");
        float halfWidth = pose.transformPosition(new Vector3f(text.x(), 0, 0)).distance(pose.transformPosition(new Vector3f()));
        assertTrue(halfWidth < 1f, "half of \"18 blocks\" spans " + halfWidth + " blocks");
    }
}
