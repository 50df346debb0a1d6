// Stand-in for net.minecraft.item.Item: only what this project calls. The hooks have the game's
// defaults; players and entities call them as the game does.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

public class class_1792 implements class_1935 {
    /** Each block's item (the game's Item.BLOCK_ITEMS); filled by BlockItem. */
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    private final class_2960 id;
    private final int maxCount;
    private final String translationKey;

    public class_1792(class_1793 settings) {
        Objects.requireNonNull(settings.registryKey, "Item id not set");
        this.id = settings.registryKey.method_29177();
        this.maxCount = settings.maxCount;
        this.translationKey = settings.translationKey != null ? settings.translationKey
            : "item." + id.method_12836() + "." + id.method_12832();
        if (settings.tab != null) class_1761.TAB_ENTRIES.add(Map.entry(settings.tab, this));
    }

    @Override
    public class_1792 method_8389() { return this; }

    public int method_7882() { return maxCount; }

    public class_2561 method_63680() { return class_2561.method_43471(translationKey); }

    /**
     * Always passes here, whereas the game's Item.use first acts on a consumable or swappable
     * equippable component of the stack.
     */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { return false; }

    /**
     * Always 0 here, whereas the game returns the consume ticks of a consumable component on the
     * stack.
     */
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }

    /**
     * Always NONE here, whereas the game takes the use action from a consumable component.
     */
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }

    @Override
    public String toString() { return id.toString(); }

    public static class class_1793 {
        class_5321<class_1792> registryKey;
        String translationKey;
        int maxCount = 64;
        Supplier<class_1761> tab;

        public class_1793 method_7889(int maxCount) {
            if (maxCount < 1 || maxCount > 99) throw new IllegalArgumentException("Bad max stack size " + maxCount);
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) { this.registryKey = key; return this; }

        /** Architectury's injected Item.Settings#arch$tab: lists the item in that creative tab. */
        public class_1793 arch$tab(Supplier<class_1761> tab) { this.tab = tab; return this; }
    }

    /** The game's Item.TooltipContext. */
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() { };
    }
}
