// Stand-in for net.minecraft.entity.EntityType: only what this project calls (an entity's height and eye height).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>(1.8f, 1.62f);
    public static final class_1299<class_1542> field_6052 = new class_1299<>(0.25f, 0.2125f);

    private final float height;
    private final float eyeHeight;

    private class_1299(float height, float eyeHeight) {
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public float method_17686() { return height; }

    /** The eye height (the game's dimensions' eye height). */
    float eyeHeight() { return eyeHeight; }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private float height = 1.8f;

        private class_1300() { }

        /**
         * The factory and spawn group are dropped here; the game's builder keeps both for
         * spawning.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>();
        }

        /**
         * Width is ignored here; the game keeps both dimensions.
         */
        public class_1300<T> method_17687(float width, float height) {
            this.height = height;
            return this;
        }

        public class_1300<T> method_19947() { return this; }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(height, height * 0.85f); }
    }
}
