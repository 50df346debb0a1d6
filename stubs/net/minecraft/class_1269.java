// Stand-in for net.minecraft.util.ActionResult (Minecraft): only what this project calls.
package net.minecraft;

public sealed interface class_1269 permits class_1269.class_9860, class_1269.class_9857, class_1269.class_9859, class_1269.class_9862 {
    class_9860 field_5812 = new class_9860();
    class_9857 field_5814 = new class_9857();
    class_9859 field_5811 = new class_9859();
    class_9862 field_52423 = new class_9862();

    /** Whether the action was done (a success). */
    default boolean method_23665() { return false; }

    /** SUCCESS */
    record class_9860() implements class_1269 {
        @Override
        public boolean method_23665() { return true; }
    }

    /** FAIL */
    record class_9857() implements class_1269 {}

    /** PASS */
    record class_9859() implements class_1269 {}

    /** PASS_TO_DEFAULT_BLOCK_ACTION */
    record class_9862() implements class_1269 {}
}
