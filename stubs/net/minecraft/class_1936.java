// Stand-in for net.minecraft.world.WorldAccess: only what this project calls.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_1922 {
    boolean method_8608();

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8649(class_1297 entity);

    MinecraftServer method_8503();

    void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz);

    int method_8314(class_1944 type, class_2338 pos);

    default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
}
