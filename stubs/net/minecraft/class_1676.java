// Stand-in for net.minecraft.entity.projectile.ProjectileEntity: only what this project calls.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    public class_1297 method_24921() { return owner; }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float rad = (float) (Math.PI / 180.0);
        float f = (float) (-Math.sin(yaw * rad) * Math.cos(pitch * rad));
        float g = (float) -Math.sin((pitch + roll) * rad);
        float h = (float) (Math.cos(yaw * rad) * Math.cos(pitch * rad));
        method_7485(f, g, h, speed, divergence);
        class_243 v = method_18798();
        class_243 m = shooter.method_18798();
        // Adds the shooter's full velocity here; the game drops its vertical part while the
        // shooter is on the ground.
        method_18800(v.field_1352 + m.field_1352, v.field_1351 + m.field_1351, v.field_1350 + m.field_1350);
    }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len < 1.0E-5) len = 1;
        java.util.Random r = method_73183().rng;
        double spread = 0.0172275 * divergence;
        double vx = (x / len + spread * (r.nextDouble() - r.nextDouble())) * speed;
        double vy = (y / len + spread * (r.nextDouble() - r.nextDouble())) * speed;
        double vz = (z / len + spread * (r.nextDouble() - r.nextDouble())) * speed;
        method_18800(vx, vy, vz);
        double horizontal = Math.sqrt(vx * vx + vz * vz);
        method_36456((float) (Math.atan2(vx, vz) * 180.0 / Math.PI));
        method_36457((float) (Math.atan2(vy, horizontal) * 180.0 / Math.PI));
    }

    protected void method_7488(class_239 hit) {
        // Only block hits are handled in this stub; the game also routes entity hits to
        // onEntityHit.
        if (hit.method_17783() == class_239.class_240.field_1332) method_24920((class_3965) hit);
    }

    protected void method_24920(class_3965 hit) {
        class_2680 state = method_73183().method_8320(hit.method_17777());
        state.method_26175(method_73183(), state, hit, this);
    }

    public static <T extends class_1676> T method_61549(class_9876<T> creator, class_3218 world, class_1799 stack,
            class_1309 shooter, float roll, float power, float divergence) {
        T projectile = creator.create(world, shooter, stack);
        projectile.method_24919(shooter, shooter.method_36455(), shooter.method_36454(), roll, power, divergence);
        world.method_8649(projectile);
        return projectile;
    }

    @FunctionalInterface
    public interface class_9876<T extends class_1676> {
        T create(class_3218 world, class_1309 shooter, class_1799 stack);
    }
}
