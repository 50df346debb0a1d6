// Stand-in for net.minecraft.state.property.IntProperty: only what this project calls.
package net.minecraft;

import java.util.stream.IntStream;

public final class class_2758 extends class_2769<Integer> {
    private class_2758(String name, int min, int max) {
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
    }

    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }
}
