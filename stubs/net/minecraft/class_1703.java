// Stand-in for net.minecraft.screen.ScreenHandler: only what this project calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final List<class_3913> properties = new ArrayList<>();
    private final class_3917<?> type;

    /**
     * The syncId argument is ignored in this stub, while the game's ScreenHandler keeps it as its
     * syncId field.
     */
    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    public class_3917<?> method_17358() {
        if (type == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected void method_17360(class_3913 properties) { this.properties.add(properties); }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /**
     * Does nothing in this stub, while the game's onClosed returns the stack held on the cursor to
     * the player or drops it.
     */
    public void method_7595(class_1657 player) { }

    /** Glue: a shift-click on a slot, repeating quickMove as the game's QUICK_MOVE click does. */
    public void quickMoveClick(class_1657 player, int slot) {
        class_1799 moved = method_7601(player, slot);
        while (moved != null && !moved.method_7960() && class_1799.method_7984(method_7611(slot).method_7677(), moved)) {
            moved = method_7601(player, slot);
        }
    }

    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean inserted = false;
        int i = fromLast ? endIndex - 1 : startIndex;
        if (stack.method_7946()) {
            while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
                class_1735 slot = field_7761.get(i);
                class_1799 existing = slot.method_7677();
                if (!existing.method_7960() && class_1799.method_31577(stack, existing)) {
                    int total = existing.method_7947() + stack.method_7947();
                    int max = slot.method_7676(existing);
                    if (total <= max) {
                        stack.method_7939(0);
                        existing.method_7939(total);
                        slot.method_7668();
                        inserted = true;
                    } else if (existing.method_7947() < max) {
                        stack.method_7934(max - existing.method_7947());
                        existing.method_7939(max);
                        slot.method_7668();
                        inserted = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            i = fromLast ? endIndex - 1 : startIndex;
            while (fromLast ? i >= startIndex : i < endIndex) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    int max = slot.method_7676(stack);
                    slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), max)));
                    slot.method_7668();
                    inserted = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return inserted;
    }
}
