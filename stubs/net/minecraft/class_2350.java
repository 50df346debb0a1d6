// Stand-in for net.minecraft.util.math.Direction (Minecraft): only what this project calls.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, class_2351.field_11052),
    field_11036(0, 1, 0, class_2351.field_11052),
    field_11043(0, 0, -1, class_2351.field_11051),
    field_11035(0, 0, 1, class_2351.field_11051),
    field_11039(-1, 0, 0, class_2351.field_11048),
    field_11034(1, 0, 0, class_2351.field_11048);

    private final class_2382 vector;
    private final class_2351 axis;

    class_2350(int x, int y, int z, class_2351 axis) {
        this.vector = new class_2382(x, y, z);
        this.axis = axis;
    }

    public int method_10148() { return vector.method_10263(); }

    public int method_10164() { return vector.method_10264(); }

    public int method_10165() { return vector.method_10260(); }

    public class_2382 method_62675() { return vector; }

    public class_2351 method_10166() { return axis; }

    public enum class_2351 { field_11048, field_11052, field_11051 }
}
