// Stand-in for net.minecraft.util.math.Vec3i (Minecraft): only what this project calls.
package net.minecraft;

public class class_2382 {
    public static final class_2382 field_11176 = new class_2382(0, 0, 0);
    private final int x, y, z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }

    public int method_10264() { return y; }

    public int method_10260() { return z; }

    public class_2382 method_35853(class_2382 v) { return new class_2382(x + v.x, y + v.y, z + v.z); }

    public class_2382 method_35852(class_2382 v) { return new class_2382(x - v.x, y - v.y, z - v.z); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Prints [x, y, z] here, whereas the game's Vec3i prints the class name with x=, y= and z=
     * fields.
     */
    @Override
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
