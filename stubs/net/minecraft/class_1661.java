// Stand-in for net.minecraft.entity.player.PlayerInventory: only what this project calls.
// Slots 0-8 hotbar, 9-35 main, 36-39 armor (unused), 40 offhand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;
    public static final int OFF_HAND_SLOT = 40;
    public final class_1657 field_7546;
    private final class_1799[] stacks = new class_1799[41];
    public int field_7545;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
        java.util.Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override public int method_5439() { return stacks.length; }

    @Override public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037;
    }

    @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }

    /**
     * Does nothing in this stub; the game's version bumps a change counter.
     */
    @Override public void method_5431() { }

    @Override public boolean method_5443(class_1657 player) { return true; }

    public int method_7376() {
        for (int i = 0; i < MAIN_SIZE; i++) if (stacks[i].method_7960()) return i;
        return -1;
    }

    private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946()
            && existing.method_7947() < maxCount(existing);
    }

    private int maxCount(class_1799 stack) { return Math.min(method_5444(), stack.method_7914()); }

    private int occupiedSlotWithRoomFor(class_1799 stack) {
        if (canStackAddMore(stacks[field_7545], stack)) return field_7545;
        if (canStackAddMore(stacks[OFF_HAND_SLOT], stack)) return OFF_HAND_SLOT;
        for (int i = 0; i < MAIN_SIZE; i++) if (canStackAddMore(stacks[i], stack)) return i;
        return -1;
    }

    public int method_7366(class_1799 stack) {
        int slot = occupiedSlotWithRoomFor(stack);
        if (slot == -1) slot = method_7376();
        return slot == -1 ? stack.method_7947() : method_7385(slot, stack);
    }

    public int method_7385(int slot, class_1799 stack) {
        int count = stack.method_7947();
        class_1799 existing = stacks[slot];
        if (existing.method_7960()) {
            int moved = Math.min(count, maxCount(stack));
            class_1799 placed = stack.method_7972();
            placed.method_7939(moved);
            stacks[slot] = placed;
            return count - moved;
        }
        int moved = Math.min(count, maxCount(existing) - existing.method_7947());
        if (moved <= 0) return count;
        existing.method_7939(existing.method_7947() + moved);
        return count - moved;
    }

    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before;
        do {
            before = stack.method_7947();
            stack.method_7939(method_7366(stack));
        } while (!stack.method_7960() && stack.method_7947() < before);
        if (stack.method_7947() == before && field_7546 != null && field_7546.method_31549().field_7477) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < before;
    }
}
