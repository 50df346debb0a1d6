// Stand-in for net.minecraft.nbt.NbtList (Minecraft): only what this project calls.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    @Override
    public class_2520 get(int index) { return elements.get(index); }

    @Override
    public int size() { return elements.size(); }

    @Override
    public class_2520 set(int index, class_2520 element) { return elements.set(index, element); }

    @Override
    public void add(int index, class_2520 element) { elements.add(index, element); }

    @Override
    public class_2520 remove(int index) { return elements.remove(index); }

    /** The compound at index, empty when out of range or not a compound. */
    public Optional<class_2487> method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }
}
