// Stand-in for net.minecraft.item.ItemGroup: only what this project calls. Its stacks are the items
// whose settings named it (Architectury's arch$tab), in registration order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class class_1761 {
    static final List<Map.Entry<Supplier<class_1761>, class_1792>> TAB_ENTRIES = new ArrayList<>();

    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;

    /** Glue: a tab with this title and icon (the game builds tabs through ItemGroup.Builder). */
    public class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
    }

    public class_2561 method_7737() { return displayName; }

    public class_1799 method_7747() { return iconSupplier.get(); }

    /**
     * Builds a fresh list from the items registered for this tab on every call, while the game
     * returns the stacks collected when the tabs were last updated.
     */
    public Collection<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>();
        for (Map.Entry<Supplier<class_1761>, class_1792> e : TAB_ENTRIES) {
            if (e.getKey().get() == this) stacks.add(new class_1799(e.getValue()));
        }
        return stacks;
    }
}
