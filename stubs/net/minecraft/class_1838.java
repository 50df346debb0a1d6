// Stand-in for net.minecraft.item.ItemUsageContext: only what this project calls.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_3965 hit;
    private final class_1937 world;
    private final class_1799 stack;

    /**
     * The hand argument is dropped here, whereas the game's context keeps it for getHand.
     */
    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.player = player;
        this.hit = hit;
        this.stack = stack;
        this.world = world;
    }

    public class_2338 method_8037() { return hit.method_17777(); }

    public class_1799 method_8041() { return stack; }

    public class_1657 method_8036() { return player; }

    public class_1937 method_8045() { return world; }
}
