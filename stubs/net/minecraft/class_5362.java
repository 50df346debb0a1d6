// Stand-in for net.minecraft.world.explosion.ExplosionBehavior: only what this project calls.
package net.minecraft;

import java.util.Optional;

public class class_5362 {
    public Optional<Float> method_29555(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, class_3610 fluid) {
        return state.method_26215() && fluid.method_15769() ? Optional.empty()
            : Optional.of(Math.max(state.method_26204().method_9520(), fluid.method_15760()));
    }

    public boolean method_29554(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float power) {
        return true;
    }

    public boolean method_55504(class_1927 explosion, class_1297 entity) {
        return true;
    }

    public float method_57007(class_1297 entity) {
        return entity instanceof class_1657 player && player.method_31549().field_7479 ? 0.0f : 1.0f;
    }

    public float method_55115(class_1927 explosion, class_1297 entity, float exposure) {
        float f = explosion.method_55107() * 2.0f;
        class_243 p = explosion.method_55109();
        double d = Math.sqrt(entity.method_5649(p.field_1352, p.field_1351, p.field_1350)) / f;
        double e = (1.0 - d) * exposure;
        return (float) ((e * e + e) / 2.0 * 7.0 * f + 1.0);
    }
}
