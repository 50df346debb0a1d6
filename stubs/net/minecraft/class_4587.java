// Stand-in for net.minecraft.client.util.math.MatrixStack: only what this project calls.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f(), new Matrix3f())); }

    /** push */
    public void method_22903() {
        class_4665 top = stack.peek();
        stack.push(new class_4665(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    /** pop */
    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack pop with nothing pushed");
        stack.pop();
    }

    /** translate (double) */
    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }

    /** translate (float) */
    public void method_46416(float x, float y, float z) { stack.peek().pose.translate(x, y, z); }

    /** scale */
    public void method_22905(float x, float y, float z) {
        // This stub always scales normals by the reciprocals and skips that when a factor is zero.
        // The game's stack leaves the normal matrix unchanged for a uniform positive scale and
        // renormalizes it in the other cases.
        class_4665 e = stack.peek();
        e.pose.scale(x, y, z);
        if (x != 0 && y != 0 && z != 0) e.normal.scale(1 / x, 1 / y, 1 / z);
    }

    /** multiply (rotation) */
    public void method_22907(Quaternionf q) {
        class_4665 e = stack.peek();
        e.pose.rotate(q);
        e.normal.rotate(q);
    }

    /** peek */
    public class_4665 method_23760() { return stack.peek(); }

    /** MatrixStack.Entry */
    public static final class class_4665 {
        final Matrix4f pose;
        final Matrix3f normal;

        class_4665(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        /** getPositionMatrix */
        public Matrix4f method_23761() { return pose; }
    }
}
