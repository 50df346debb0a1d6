// Stand-in for net.minecraft.item.ItemPlacementContext: only what this project calls.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    protected boolean field_7904 = true;

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.placementPos = hit.method_17777().method_10093(hit.method_17780());
        class_2680 existing = world.method_8320(hit.method_17777());
        this.field_7904 = existing.method_26204().method_9616(existing, this);
    }

    @Override
    public class_2338 method_8037() { return field_7904 ? super.method_8037() : placementPos; }

    public boolean method_7716() {
        class_2680 state = method_8045().method_8320(method_8037());
        return field_7904 || state.method_26204().method_9616(state, this);
    }
}
