// Stand-in for net.minecraft.entity.Entity: only what this project calls.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    protected UUID field_6021 = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean sneaking;
    private class_5529 removalReason;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_73183() { return world; }

    public UUID method_5667() { return field_6021; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_73189() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public double method_23323(double heightScale) { return y + type.method_17686() * heightScale; }

    public double method_23320() { return y + method_5751(); }

    /**
     * Fixed per entity type in this stub; in the game the eye height follows the pose, so it is
     * lower while a player sneaks.
     */
    public float method_5751() { return type.eyeHeight(); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Empty in this stub; the game's entity tick runs its base tick, such as fire and fluid
     * handling.
     */
    public void method_5773() { }

    /** raycast: from the eyes along the look, the first block whose outline (or fluid, if asked) it meets; else a miss. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // tickDelta is ignored here, while the game interpolates the eye position and the look
        // between the last tick and the current one.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        double dx = Math.sin(w) * Math.cos(p) * maxDistance, dy = -Math.sin(p) * maxDistance, dz = Math.cos(w) * Math.cos(p) * maxDistance;
        double ey = method_23320();
        class_3965 hit = class_1937.traceCells(x, ey, z, dx, dy, dz, pos -> {
            class_2680 state = world.method_8320(pos);
            return !state.method_26218(world, pos).method_1110() || includeFluids && !state.method_26227().method_15769();
        });
        if (hit != null) return hit;
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        class_2350 back = ax >= ay && ax >= az ? (dx > 0 ? class_2350.field_11039 : class_2350.field_11034)
            : ay >= az ? (dy > 0 ? class_2350.field_11033 : class_2350.field_11036) : (dz > 0 ? class_2350.field_11043 : class_2350.field_11035);
        class_243 end = new class_243(x + dx, ey + dy, z + dz);
        return class_3965.method_17778(end, back, new class_2338((int) Math.floor(end.field_1352), (int) Math.floor(end.field_1351), (int) Math.floor(end.field_1350)));
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    public void method_5650(class_5529 reason) {
        if (removalReason != null) return;
        removalReason = reason;
        if (world != null) world.removeEntity(this);
    }

    public void method_31472() { method_5650(class_5529.field_26999); }

    public boolean method_31481() { return removalReason != null; }


    public enum class_5529 {
        field_26998,
        field_26999
    }
}
