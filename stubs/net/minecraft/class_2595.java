// Stand-in for net.minecraft.block.entity.ChestBlockEntity (Minecraft): only what this project calls.
// Host-only: the 27 slots of the stand-in's chest (class_2246.CHEST).
package net.minecraft;

import java.util.Set;

public class class_2595 extends class_2586 implements class_1263 {
    static final class_2591<class_2595> TYPE = new class_2591<>(class_2595::new, Set.of(class_2246.CHEST));
    private final class_2371<class_1799> items = class_2371.method_10213(27, class_1799.field_8037);

    public class_2595(class_2338 pos, class_2680 state) { super(TYPE, pos, state); }

    @Override public int method_5439() { return items.size(); }

    @Override public class_1799 method_5438(int slot) { return items.get(slot); }

    @Override public void method_5447(int slot, class_1799 stack) { items.set(slot, stack); }

    /**
     * Empty here; Minecraft's markDirty marks the chunk for saving.
     */
    @Override public void method_5431() { }
}
