// Stand-in for net.minecraft.item.Items: only what this project calls. Block items come from Blocks
// (class_2246), which registers them; the others are registered here under their vanilla ids.
package net.minecraft;

public final class class_1802 {
    /** AIR: the item of air, which empty stacks hold. */
    public static final class_1792 field_8162 = class_2246.field_10124.method_8389();
    /** DIRT */
    public static final class_1792 field_8831 = class_2246.field_10566.method_8389();
    /** TORCH */
    public static final class_1792 field_8810 = class_2246.field_10336.method_8389();
    /** DIAMOND */
    public static final class_1792 field_8477 = register("diamond");

    private class_1802() {}

    private static class_1792 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_1792 item = new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id)));
        class_7923.field_41178.add(id, item);
        return item;
    }
}
