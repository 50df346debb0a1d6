// Stand-in for net.minecraft.entity.ItemEntity: only what this project calls. Dropped items stay
// where they were dropped; one with an empty stack is discarded on its first tick, as in the game.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    private float health = 5.0f;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    @Override
    public void method_5773() {
        if (stack.method_7960()) method_31472();
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // There are no invulnerability or damage-resistance checks here, unlike the game's, which
        // ignores some sources.
        health -= amount;
        if (health <= 0) method_31472();
        return true;
    }
}
