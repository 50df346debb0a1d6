// Stand-in for net.minecraft.sound.SoundEvents (Minecraft): only what this project calls.
// The mappings name none of these fields; their ids here are the stand-in's own, after the code's use.
package net.minecraft;

public final class class_3417 {
    /** Thrown-projectile sound of the fillers and the hole maker. */
    public static final class_3414 field_14873 = of("entity.projectile.throw");
    /** Played when the protection block's range goes up. */
    public static final class_3414 field_46649 = of("block.protection.range_up");
    /** Played when the protection block's range goes down. */
    public static final class_3414 field_46650 = of("block.protection.range_down");

    private class_3417() {}

    private static class_3414 of(String path) { return new class_3414(class_2960.method_60655("minecraft", path)); }
}
