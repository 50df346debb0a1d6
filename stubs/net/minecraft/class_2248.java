// Stand-in for net.minecraft.block.Block: only what this project calls.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }

    public final class_2680 method_9564() { return defaultState; }

    protected final void method_9590(class_2680 state) { this.defaultState = state; }

    @Override
    public class_1792 method_8389() { return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162); }

    public class_5250 method_9518() { return class_2561.method_43471(method_63499()); }

    public float method_9520() { return field_23155.resistance; }

    public class_2680 method_9605(class_1750 context) { return method_9564(); }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { }

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }

    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) { }

    /** After a player broke the block (not in creative): its drops fall at pos. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // Only drops the stacks here; vanilla also counts the mined statistic and adds hunger
        // exhaustion to the player.
        method_9511(state, world, pos, blockEntity, player, tool);
    }

    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (world instanceof class_3218 serverWorld) {
            for (class_1799 stack : method_9562(state, serverWorld, pos, blockEntity)) method_9577(world, pos, stack);
        }
    }

    /** The block's own item, or nothing for blocks that drop nothing or have no item. */
    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {
        // Reads no loot table and ignores the tool and its enchantments, unlike vanilla, which
        // rolls the block's loot table.
        class_2248 block = state.method_26204();
        class_1792 item = block.method_8389();
        if (block.field_23155.dropsNothing || item == class_1802.field_8162) return List.of();
        return List.of(new class_1799(item));
    }

    /** Drops the stack as an item entity at the centre of pos (server only). */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        // Spawns at the exact centre with no random offset and no doTileDrops game-rule check,
        // unlike vanilla, which jitters the spawn point and skips the drop when that rule is off.
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
    }

    public static boolean method_9614(class_265 shape) { return shape.isFullCube(); }

    public static class_2248 method_9503(class_1792 item) {
        return item instanceof class_1747 blockItem ? blockItem.method_7711() : class_2246.field_10124;
    }
}
