// Stand-in for net.minecraft.util.math.Vec3d (Minecraft): only what this project calls.
package net.minecraft;

public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public double method_10216() { return field_1352; }

    public double method_10214() { return field_1351; }

    public double method_10215() { return field_1350; }

    public class_243 method_1023(double x, double y, double z) { return new class_243(field_1352 - x, field_1351 - y, field_1350 - z); }

    public class_243 method_1020(class_243 v) { return method_1023(v.field_1352, v.field_1351, v.field_1350); }

    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }

    public double method_1033() { return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350); }

    public double method_1022(class_243 v) { return method_1020(v).method_1033(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && Double.compare(v.field_1352, field_1352) == 0
            && Double.compare(v.field_1351, field_1351) == 0 && Double.compare(v.field_1350, field_1350) == 0;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(field_1352, field_1351, field_1350); }

    @Override
    public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
