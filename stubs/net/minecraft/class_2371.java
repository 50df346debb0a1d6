// Stand-in for DefaultedList (Minecraft): only what this project calls.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;

/** A fixed-size list whose slots start out holding the default value. */
public class class_2371<E> extends AbstractList<E> {
    private final Object[] items;

    private class_2371(int size, E fill) {
        items = new Object[size];
        Arrays.fill(items, fill);
    }

    public static <E> class_2371<E> method_10213(int size, E fill) { return new class_2371<>(size, fill); }

    @SuppressWarnings("unchecked")
    public E get(int index) { return (E) items[index]; }

    @SuppressWarnings("unchecked")
    public E set(int index, E value) {
        E old = (E) items[index];
        // Accepts null, unlike vanilla's DefaultedList, which rejects a null element.
        items[index] = value;
        return old;
    }

    public int size() { return items.length; }
}
