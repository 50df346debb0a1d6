// Stand-in for net.minecraft.component.type.ContainerComponent: only what this project calls (holds copies
// of the stacks, without the trailing empty ones).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_9288 {
    public static final class_9288 field_49334 = new class_9288(List.of());

    private final List<class_1799> stacks;

    private class_9288(List<class_1799> stacks) { this.stacks = stacks; }

    public static class_9288 method_57493(List<class_1799> stacks) {
        int last = stacks.size() - 1;
        while (last >= 0 && stacks.get(last).method_7960()) last--;
        List<class_1799> copies = new ArrayList<>();
        for (int i = 0; i <= last; i++) copies.add(stacks.get(i).method_7972());
        return new class_9288(List.copyOf(copies));
    }

    /** Copies the stacks into the list from slot 0; the other slots become empty. */
    public void method_57492(class_2371<class_1799> list) {
        for (int i = 0; i < list.size(); i++) list.set(i, i < stacks.size() ? stacks.get(i).method_7972() : class_1799.field_8037);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_9288 other) || other.stacks.size() != stacks.size()) return false;
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 a = stacks.get(i), b = other.stacks.get(i);
            if (a.method_7947() != b.method_7947() || !class_1799.method_31577(a, b)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() { return stacks.size(); }

    @Override
    public String toString() { return stacks.toString(); }
}
