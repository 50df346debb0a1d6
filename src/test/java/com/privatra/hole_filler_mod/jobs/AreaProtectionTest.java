/*
 * Plays the area protection block through the player. The tests place it, raise and lower its
 * range, switch it off with power and break it, and check that the hole maker and fillers leave
 * protected blocks alone. Positions are worked out from the starting half extents of 8, which
 * cover x and z within 8 of the block and y within 32. The place helper is shared by all three
 * tests and asserts the placement itself.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.block.BlockAreaProtection;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data.ProtectionData;

import java.util.List;

import net.minecraft.class_12249;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_776;

import org.junit.jupiter.api.Test;

class AreaProtectionTest {
    /** Job 14: placing protects an area; diamonds raise its range, an empty hand lowers it; power switches it off; breaking drops the diamonds. */
    @Test
    void protectionBlockGuardsAnAreaAndKeepsItsDiamonds() {
        class_2338 origin = reset();
        class_2338 block = place(origin);
        // The block sits at origin + (0,1,0), so corner is (8, 32, -8) from it, on the edge of the
        // range-8 box. beyond is 9 out in x, one past it.
        class_2338 corner = origin.method_10069(8, 33, -8), beyond = origin.method_10069(9, 1, 0);
        assertTrue(ProtectionData.IsBlockProtected(WORLD, corner));
        assertFalse(ProtectionData.IsBlockProtected(WORLD, beyond));

        // Two of the upgrade item are held, so one is left after the upgrade takes one. LEVEL
        // rises to 1 and the range to 16, which brings beyond inside.
        hold(new class_1799(class_1802.field_8477, 2));
        PLAYER.useItemOn(block, class_2350.field_11036, class_1268.field_5808);
        assertEquals("Range Increased: 16/64", PLAYER.overlayMessages.getLast().getString());
        assertEquals(1, PLAYER.method_6047().method_7947());
        assertEquals(1, WORLD.method_8320(block).method_11654(BlockAreaProtection.LEVEL));
        assertTrue(ProtectionData.IsBlockProtected(WORLD, beyond));
        // An empty-hand use lowers the range and hands the item back, so the held count returns to
        // 2 and beyond is outside again.
        PLAYER.useBlockEmptyHand(block, class_2350.field_11036);
        assertEquals("Range Decreased: 8/64", PLAYER.overlayMessages.getLast().getString());
        assertEquals(2, PLAYER.method_6047().method_7947());
        assertFalse(ProtectionData.IsBlockProtected(WORLD, beyond));
        // Raised once more, so the block holds one stored item when it is broken later.
        PLAYER.useItemOn(block, class_2350.field_11036, class_1268.field_5808);

        // Power sets ACTIVE to false and protection follows it, even for corner, which is still in
        // range. Removing power brings it back.
        WORLD.setPower(block, true);
        assertFalse(WORLD.method_8320(block).method_11654(BlockAreaProtection.ACTIVE));
        assertFalse(ProtectionData.IsBlockProtected(WORLD, corner));
        WORLD.setPower(block, false);
        assertTrue(ProtectionData.IsBlockProtected(WORLD, corner));

        // Breaking ends the protection. The one stored item must drop near the block: the sum of
        // live drops of that item within one block of its centre is 1.
        assertTrue(PLAYER.breakBlock(block));
        assertFalse(ProtectionData.IsBlockProtected(WORLD, corner));
        assertEquals(1, WORLD.entities().stream().filter(e -> e instanceof class_1542 d && !d.method_31481()
                && d.method_6983().method_7909() == class_1802.field_8477 && e.method_5649(block.method_10263() + 0.5, block.method_10264() + 0.5, block.method_10260() + 0.5) < 1)
            .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum());
    }

    /** The hole maker leaves the protected half of its sphere; a filler thrown into a protected pit places nothing. */
    @Test
    void makerAndFillersSkipProtectedBlocks() {
        class_2338 origin = reset();
        // A 13 by 13 stone slab, from y -7 to 0 around the origin, for the maker to dig into.
        for (int x = -6; x <= 6; x++)
            for (int z = -6; z <= 6; z++)
                for (int y = -7; y <= 0; y++) set(origin.method_10069(x, y, z), class_2246.field_10340);
        place(origin.method_10069(8, 0, 8)); // protects x >= 0, z >= 0
        PlayerOptionsData.SetCharge(PLAYER, 0);
        hold(new class_1799(ModItems.maker.get()));
        give(new class_1799(ModItems.catalyst_1.get()));
        PLAYER.useItem(class_1268.field_5808);
        tick(20);
        // Cells at -1 in x or z lie outside the protected box and are dug out. The origin and
        // (2,-1,2) lie inside it and stay stone.
        assertEquals(class_2246.field_10124, at(origin.method_10069(-1, 0, 0)));
        assertEquals(class_2246.field_10124, at(origin.method_10069(0, 0, -1)));
        assertEquals(class_2246.field_10340, at(origin));
        assertEquals(class_2246.field_10340, at(origin.method_10069(2, -1, 2)));

        // The pit at (10,0,3) from the origin lies inside the protected box, which spans 0 to 16
        // in x and z.
        class_2338 pit = origin.method_10069(10, 0, 3);
        pit(pit, 1);
        standAbove(pit);
        hold(new class_1799(ModItems.filler.get()));
        PLAYER.useItem(class_1268.field_5808);
        tick(300);
        assertEquals(8, count(pit, 1, class_2246.field_10124)); // all but the struck cell, which the filler itself becomes
        assertEquals(1, count(pit, 1, class_2246.field_10566));
    }

    /** While pinged and active the renderer draws the area's box, and barrier walls for a player outside it. */
    @Test
    void rendererDrawsTheBoxWhilePinged() {
        class_2338 origin = reset();
        class_2338 block = place(origin);
        // These are the test client's records of what a frame drew. They are cleared before each
        // frame, so each check sees only that frame.
        class_4597.class_4598 buffers = CLIENT.method_22940().method_23000();
        List<class_776.DrawnBlock> drawn = CLIENT.method_1541().drawn;
        // At x + 12.5 the player stands outside the box, whose face is 8 past the block, so walls
        // are drawn.
        PLAYER.setPos(origin.method_10263() + 12.5, origin.method_10264() + 1, origin.method_10260() + 0.5);
        buffers.clear();
        drawn.clear();
        CLIENT.renderFrame(0);
        List<class_4588.Vertex> lines = buffers.verticesOf(class_12249.method_76015());
        // 24 vertices are the box's 12 edges, two ends each. The lowest x is 8 below the block.
        // The highest y is 33 above it, since the inclusive +32 cell has its top face one block
        // higher.
        assertEquals(24, lines.size());
        assertEquals(block.method_10263() - 8, lines.stream().mapToDouble(v -> v.x).min().orElseThrow(), 1e-4);
        assertEquals(block.method_10264() + 33, lines.stream().mapToDouble(v -> v.y).max().orElseThrow(), 1e-4);
        assertFalse(drawn.isEmpty());
        // Every drawn block must be field_28903 and lie on the x + 8 face or one of the z faces 8
        // away.
        assertTrue(drawn.stream().allMatch(d -> d.state().method_26204() == class_2246.field_28903
            && (Math.round(d.min().x()) == block.method_10263() + 8 || Math.abs(Math.round(d.min().z()) - block.method_10260()) == 8)));

        // Standing inside, above the origin, the box is still drawn but no walls are.
        standAbove(origin);
        buffers.clear();
        drawn.clear();
        CLIENT.renderFrame(0);
        assertEquals(24, buffers.verticesOf(class_12249.method_76015()).size());
        assertTrue(drawn.isEmpty());

        // After 300 ticks the ping has run out, so nothing is drawn though the block is still
        // active.
        tick(300);
        buffers.clear();
        CLIENT.renderFrame(0);
        assertTrue(buffers.verticesOf(class_12249.method_76015()).isEmpty());
    }

    /** A stone block under the spot and the protection block placed on it by the player; returns its position. */
    static class_2338 place(class_2338 at) {
        set(at, class_2246.field_10340);
        // The protection block goes one above the stone so it rests on it. placeBlock must
        // succeed, or the calling test fails here.
        class_2338 block = at.method_10069(0, 1, 0);
        hold(new class_1799(ModItems.block_area_protection.get()));
        assertTrue(PLAYER.placeBlock(block, PLAYER.method_6047()));
        return block;
    }
}
