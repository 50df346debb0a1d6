// Stand-in for net.minecraft.world.explosion.Explosion: only what this project calls.
package net.minecraft;

public class class_1927 {
    private final class_3218 world;
    private final class_243 position;
    private final float power;

    public class_1927(class_3218 world, class_1297 entity, class_243 position, float power) {
        this.world = world;
        this.position = position;
        this.power = power;
    }

    public static class_1282 method_55108(class_1937 world, class_1297 source) {
        // Only a projectile's owner counts as a separate attacker here, while the game also takes
        // a primed TNT's igniter.
        class_1297 attacker = source instanceof class_1676 p ? p.method_24921() : source;
        return new class_1282(attacker != null && attacker != source ? "explosion.player" : "explosion", source, attacker);
    }

    public class_3218 method_64504() { return world; }
    public class_243 method_55109() { return position; }
    public float method_55107() { return power; }
}
