// Stand-in for net.minecraft.block.BlockState (with AbstractBlockState and State folded in): only what this project calls.
package net.minecraft;

import java.util.Map;
import java.util.stream.Collectors;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Comparable<?> current = values.get(property);
        if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.method_11898().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
        }
        if (current.equals(value)) return this;
        Map<class_2769<?>, Comparable<?>> changed = new java.util.LinkedHashMap<>(values);
        changed.put(property, value);
        return block.field_10647.state(changed);
    }

    public boolean method_26215() { return block instanceof class_2189; }

    public boolean method_45474() { return block.field_23155.replaceable; }

    public float method_26214(class_1922 world, class_2338 pos) { return block.field_23155.hardness; }

    /**
     * Works out luminance on each call; the game works it out once, when the state is built.
     */
    public int method_26213() { return block.field_23155.luminance.applyAsInt(this); }

    public boolean method_50011() { return block.field_23155.burnable; }

    public class_2766 method_51364() { return block.field_23155.instrument; }

    public boolean method_26225() { return block.field_23155.opaque; }

    public boolean method_26216() { return method_26225() && class_2248.method_9614(method_26218(class_2682.field_12294, class_2338.field_10980)); }

    public class_3610 method_26227() { return block.field_23155.fluid; }

    public class_265 method_26218(class_1922 world, class_2338 pos) { return block.method_9530(this, world, pos, class_3726.method_16194()); }

    public boolean method_26188(class_3611 fluid) { return block.method_22358(this, fluid); }

    public boolean method_31709() { return block instanceof class_2343; }

    public void method_26175(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        block.method_19286(world, state, hit, projectile);
    }

    @Override
    public String toString() {
        if (values.isEmpty()) return block.toString();
        return block + values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]"));
    }
}
