// Stand-in for net.minecraft.block.Blocks: only what this project calls, plus the vanilla blocks that
// SimilarBlocks and OneWayBlocks name by id. Each is registered under its vanilla id with plain settings
// (air is air, water and lava are replaceable fluids, bedrock cannot be broken, the rest solid full
// cubes that drop themselves), and every one but the fluids gets its block item in the item registry.
package net.minecraft;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class class_2246 {
    private static final List<class_2248> WITH_ITEMS = new ArrayList<>();
    private static final class_3611 WATER_FLUID = new class_3611("minecraft:water");
    private static final class_3611 LAVA_FLUID = new class_3611("minecraft:lava");

    /** AIR */
    public static final class_2248 field_10124 = register("air", class_2189::new, air(), true);
    /** STONE */
    public static final class_2248 field_10340 = solid("stone", 1.5f, 6.0f);
    /** DIRT */
    public static final class_2248 field_10566 = solid("dirt", 0.5f, 0.5f);
    /** COBBLESTONE */
    public static final class_2248 field_10445 = solid("cobblestone", 2.0f, 6.0f);
    /** BEDROCK: hardness -1, cannot be broken; drops nothing. */
    public static final class_2248 field_9987 = register("bedrock", class_2248::new, dropsNothing(class_4970.class_2251.method_9637().method_9629(-1.0f, 3600000.0f)), true);
    /** WATER */
    public static final class_2248 field_10382 = register("water", class_2248::new, fluid(WATER_FLUID, 0), false);
    /** LAVA */
    public static final class_2248 field_10164 = register("lava", class_2248::new, fluid(LAVA_FLUID, 15), false);
    /** TORCH: no collision, breaks at once, light 14 (a full cube here). */
    public static final class_2248 field_10336 = register("torch", class_2248::new,
        class_4970.class_2251.method_9637().method_9634().method_9618().method_9631(state -> 14), true);
    /** GLASS */
    public static final class_2248 field_10033 = register("glass", class_2248::new, class_4970.class_2251.method_9637().method_9632(0.3f).method_22488(), true);
    /** ICE */
    public static final class_2248 field_10295 = register("ice", class_2248::new, class_4970.class_2251.method_9637().method_9632(0.5f).method_22488(), true);
    /** MAGMA_BLOCK */
    public static final class_2248 field_10092 = register("magma_block", class_2248::new,
        class_4970.class_2251.method_9637().method_9632(0.5f).method_9631(state -> 3), true);
    /** AMETHYST_BLOCK */
    public static final class_2248 field_27159 = solid("amethyst_block", 1.5f, 1.5f);
    /** WHITE_CARPET */
    public static final class_2248 field_10466 = solid("white_carpet", 0.1f, 0.1f);
    /** DEEPSLATE_BRICK_WALL */
    public static final class_2248 field_28903 = solid("deepslate_brick_wall", 3.5f, 6.0f);
    /** CHEST (its intermediary name is not in the name lists, so the game's readable name): host-only, for
     *  the host's world, a container block (class_2281). */
    public static final class_2248 CHEST = register("chest", class_2281::new, class_4970.class_2251.method_9637().method_9629(2.5f, 2.5f), true);

    static {
        // Named only by id in SimilarBlocks (and two ores for OneWayBlocks' "_ore" rule).
        solid("grass_block", 0.6f, 0.6f);
        solid("coarse_dirt", 0.5f, 0.5f);
        solid("podzol", 0.5f, 0.5f);
        solid("rooted_dirt", 0.5f, 0.5f);
        solid("mud", 0.5f, 0.5f);
        solid("deepslate", 3.0f, 6.0f);
        solid("cobbled_deepslate", 3.5f, 6.0f);
        solid("andesite", 1.5f, 6.0f);
        solid("diorite", 1.5f, 6.0f);
        solid("granite", 1.5f, 6.0f);
        solid("tuff", 1.5f, 6.0f);
        // Sand is a plain block here, so it never falls, unlike vanilla sand, which falls when
        // nothing is under it.
        solid("sand", 0.5f, 0.5f);
        solid("red_sand", 0.5f, 0.5f);
        // These ores drop themselves here, through the block's own-item drop rule; vanilla iron
        // ore drops raw iron and coal ore drops coal.
        solid("iron_ore", 3.0f, 3.0f);
        solid("coal_ore", 3.0f, 3.0f);

        // Block items are made here, once every block above exists; vanilla makes them in Items
        // instead.
        for (class_2248 block : WITH_ITEMS) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            class_1792.class_1793 settings = new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id));
            settings.translationKey = block.method_63499();
            class_7923.field_41178.add(id, new class_1747(block, settings));
        }
        // The vanilla items (Items) register with the blocks, whichever is touched first.
        try {
            MethodHandles.lookup().ensureInitialized(class_1802.class);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private class_2246() {}

    private static class_4970.class_2251 air() {
        class_4970.class_2251 s = dropsNothing(class_4970.class_2251.method_9637().method_9634());
        s.replaceable = true;
        return s;
    }

    private static class_4970.class_2251 dropsNothing(class_4970.class_2251 s) {
        s.dropsNothing = true;
        return s;
    }

    private static class_4970.class_2251 fluid(class_3611 fluid, int light) {
        class_4970.class_2251 s = air().method_9632(100.0f).method_9631(state -> light);
        s.fluid = new class_3610(fluid, 100.0f);
        return s;
    }

    private static class_2248 solid(String path, float hardness, float resistance) {
        return register(path, class_2248::new, class_4970.class_2251.method_9637().method_9629(hardness, resistance), true);
    }

    private static class_2248 register(String path, Function<class_4970.class_2251, class_2248> factory,
            class_4970.class_2251 settings, boolean withItem) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_2248 block = factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id)));
        class_7923.field_41175.add(id, block);
        if (withItem) WITH_ITEMS.add(block);
        return block;
    }
}
