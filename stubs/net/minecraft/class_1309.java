// Stand-in for net.minecraft.entity.LivingEntity: only what this project calls.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1799 field_6277 = class_1799.field_8037;
    protected int field_6222;
    private class_1268 activeHand = class_1268.field_5808;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public abstract class_1799 method_5998(class_1268 hand);

    public abstract void method_6122(class_1268 hand, class_1799 stack);

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            field_6277 = stack;
            field_6222 = stack.method_7909().method_7881(stack, this);
            activeHand = hand;
        }
    }

    public boolean method_6115() { return !field_6277.method_7960(); }

    /** One tick of held use: usageTick, then the count down, as the game's tickActiveItemStack. */
    public void method_6076() {
        if (!method_6115()) return;
        class_1799 held = method_5998(activeHand);
        if (!class_1799.method_7984(held, field_6277)) {
            method_6021();
            return;
        }
        field_6277 = held;
        field_6277.method_7909().method_7852(method_73183(), this, field_6277, field_6222);
        // Reaching zero only clears the use in this stub; the game's consumeItem first runs the
        // item's finishUsing and puts its result in the hand.
        if (--field_6222 == 0 && !method_73183().method_8608()) method_6021();
    }

    public void method_6075() {
        if (!field_6277.method_7960()) {
            field_6277.method_7909().method_7840(field_6277, method_73183(), this, field_6222);
        }
        method_6021();
    }

    public void method_6021() {
        field_6277 = class_1799.field_8037;
        field_6222 = 0;
    }
}
