// Stand-in for net.minecraft.block.AbstractBlock: only what this project calls.
// The hooks have the game's defaults for a plain solid cube; the world calls them as the game does.
package net.minecraft;

import java.util.Objects;
import java.util.function.ToIntFunction;

public abstract class class_4970 implements class_1935 {
    protected final class_2251 field_23155;
    private final class_2960 id;
    private final String translationKey;

    protected class_4970(class_2251 settings) {
        Objects.requireNonNull(settings.registryKey, "Block id not set");
        this.field_23155 = settings;
        this.id = settings.registryKey.method_29177();
        this.translationKey = "block." + id.method_12836() + "." + id.method_12832();
    }

    public String method_63499() { return translationKey; }

    public float method_36555() { return field_23155.hardness; }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The game's default outline shape is always the full cube; this stub gives the full cube
        // only when the settings hold no fluid, and an empty shape otherwise.
        return field_23155.fluid.method_15769() ? class_259.method_1077() : class_259.method_1073();
    }

    protected class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23155.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    protected boolean method_9526(class_2680 state) { return false; }

    protected boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 stack = context.method_8041();
        return field_23155.replaceable && (stack.method_7960() || !stack.method_31574(method_8389()));
    }

    protected boolean method_22358(class_2680 state, class_3611 fluid) { return field_23155.replaceable || !field_23155.collidable; }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) { }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) { }

    @Override
    public String toString() { return "Block{" + id + "}"; }

    /** The game's AbstractBlock.ContextPredicate. */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public static class class_2251 {
        class_5321<class_2248> registryKey;
        float hardness;
        float resistance;
        ToIntFunction<class_2680> luminance = state -> 0;
        boolean collidable = true;
        boolean opaque = true;
        boolean replaceable;
        boolean burnable;
        boolean dropsNothing;
        class_2766 instrument = class_2766.field_12648;
        class_3610 fluid = class_3610.EMPTY;
        class_4973 solidBlock = (state, world, pos) -> state.method_26216();
        class_4973 suffocates = (state, world, pos) -> state.method_26216();

        private class_2251() { }

        public static class_2251 method_9637() { return new class_2251(); }

        /** Every setting of the block but its id, as the game's copy does. */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 from = block.field_23155, s = new class_2251();
            s.hardness = from.hardness;
            s.resistance = from.resistance;
            s.luminance = from.luminance;
            s.collidable = from.collidable;
            s.opaque = from.opaque;
            s.replaceable = from.replaceable;
            s.burnable = from.burnable;
            s.dropsNothing = from.dropsNothing;
            s.instrument = from.instrument;
            s.fluid = from.fluid;
            s.solidBlock = from.solidBlock;
            s.suffocates = from.suffocates;
            return s;
        }

        public class_2251 method_63500(class_5321<class_2248> key) { registryKey = key; return this; }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0f, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }

        public class_2251 method_9618() { return method_9632(0.0f); }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }

        public class_2251 method_9634() { collidable = false; opaque = false; return this; }

        public class_2251 method_22488() { opaque = false; return this; }

        public class_2251 method_26236(class_4973 predicate) { solidBlock = predicate; return this; }

        public class_2251 method_26243(class_4973 predicate) { suffocates = predicate; return this; }
    }
}
