// Stand-in for net.minecraft.block.entity.BlockEntity: only what this project calls.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    protected class_1937 field_11863;
    private class_2680 cachedState;
    protected boolean field_11865;

    /**
     * Unlike Minecraft's constructor, nothing here checks that the type supports this state.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; }

    /** Glue: the type. */
    public class_2591<?> getType() { return type; }

    public class_1937 method_10997() { return field_11863; }

    public void method_31662(class_1937 world) { this.field_11863 = world; }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return cachedState; }

    public void method_31664(class_2680 state) { this.cachedState = state; }

    /**
     * Empty here; Minecraft's markDirty marks the chunk for saving and updates comparators.
     */
    public void method_5431() { }

    public boolean method_11015() { return field_11865; }

    public void method_11012() { field_11865 = true; }

    protected void method_11007(class_11372 view) { }

    protected void method_11014(class_11368 view) { }

    public class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(new class_11372(nbt));
        return nbt;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }

    public class_2596<?> method_38235() { return null; }

    /** Glue: loads this block entity from an update tag (method_11014 over a view of it). */
    public void loadUpdateTag(class_2487 tag) { method_11014(new class_11368(tag)); }
}
