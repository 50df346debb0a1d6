// Stand-in for net.minecraft.entity.projectile.thrown.ThrownItemEntity (with ThrownEntity's tick):
// only what this project calls. Each tick it moves along its velocity; on entering a cell that is
// not air or replaceable it calls onCollision with a block hit on the face it entered.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    private class_1799 stack;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world, class_1799 stack) {
        this(type, world);
        method_5814(x, y, z);
        method_16940(stack);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world, stack);
        method_7432(owner);
    }

    protected abstract class_1792 method_16942();

    public void method_16940(class_1799 stack) {
        class_1799 copy = stack.method_7972();
        if (!copy.method_7960()) copy.method_7939(1);
        this.stack = copy;
    }

    public class_1799 method_7495() {
        return stack == null || stack.method_7960() ? new class_1799(method_16942()) : stack;
    }

    @Override
    public void method_5773() {
        class_1937 world = method_73183();
        class_243 v = method_18798();
        double x0 = method_23317(), y0 = method_23318(), z0 = method_23321();
        double dx = v.field_1352, dy = v.field_1351, dz = v.field_1350;
        // Any whole cell that is not air or replaceable stops it, whatever the block's shape, and
        // entities are never hit; the game traces collision shapes and entities.
        class_3965 hit = class_1937.traceCells(x0, y0, z0, dx, dy, dz, pos -> stops(world, pos));
        if (hit != null) {
            class_243 p = hit.method_17784();
            method_5814(p.field_1352, p.field_1351, p.field_1350);
            method_7488(hit);
            return;
        }
        method_5814(x0 + dx, y0 + dy, z0 + dz);
        method_18800(dx * 0.99, dy * 0.99 - 0.03, dz * 0.99);
        // This floor is fixed here; the game discards below the world's bottom minus 64.
        if (method_23318() < -128) method_31472();
    }

    private static boolean stops(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return !(state.method_26215() || state.method_45474());
    }
}
