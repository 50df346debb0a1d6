/*
 * Holds the one game the tests share, built by the static block the first time any test touches
 * the class, with helpers to act in it. Each test calls reset first, which clears the player's
 * state and hands out a new area 1000 blocks further along x, so blocks left by earlier tests stay
 * out of the way. Helpers then build a pit, hold or give items, press keys and tick server and
 * client together. count and tickUntilFilled read the pit's inner cells back.
 */
package com.privatra.hole_filler_mod;

import com.privatra.hole_filler_mod.client.ClientHFM;

import dev.architectury.platform.Platform;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

/**
 * The single-player game the tests play in, started once as the example starts it: the common
 * start, the client start, the server, the client and one joined player. Each test takes a fresh
 * area of the overworld through {@link #reset()}.
 */
public final class Game {
    public static final Path CONFIG;
    public static final MinecraftServer SERVER;
    public static final class_310 CLIENT;
    public static final class_3218 WORLD;
    public static final class_3222 PLAYER;
    public static final int CONTROL = GLFW.GLFW_KEY_LEFT_CONTROL, SHIFT = GLFW.GLFW_KEY_LEFT_SHIFT, ALT = GLFW.GLFW_KEY_LEFT_ALT;
    /**
     * Counts the areas handed out and is never reset, so areas don't repeat within a run: the
     * first reset gives x = 1000, the next 2000.
     */
    static int areas = 0;

    static {
        try {
            CONFIG = Files.createTempDirectory("hfm-test-config");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Set before the mod's init runs, so the init sees the client environment and the
        // temporary config folder.
        Platform.setEnv(EnvType.CLIENT);
        Platform.setConfigFolder(CONFIG);
        HFM.Init();
        ClientHFM.Init();
        SERVER = new MinecraftServer();
        CLIENT = new class_310(SERVER);
        SERVER.start();
        WORLD = SERVER.overworld();
        PLAYER = SERVER.join(UUID.randomUUID(), "Tester");
    }

    private Game() {}

    /**
     * Puts the player, with an empty inventory, no keys held, no menu, in survival and not op, six
     * blocks above the origin of an unused area, looking straight down, and returns that origin.
     */
    public static class_2338 reset() {
        // A screen or container left open by an earlier test is closed before anything else.
        if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25419();
        if (PLAYER.field_7512 != null) PLAYER.method_7346();
        // Every slot gets the empty stack, so itemCount starts from zero in each test.
        for (int slot = 0; slot < PLAYER.method_31548().method_5439(); slot++) PLAYER.method_31548().method_5447(slot, class_1799.field_8037);
        // Called with no keys, it releases every key held by the last test.
        keys();
        PLAYER.setCreative(false);
        PLAYER.setOp(false);
        PLAYER.setSneaking(false);
        PLAYER.overlayMessages.clear();
        class_2338 origin = new class_2338(1000 * ++areas, 64, 0);
        standAbove(origin);
        PLAYER.setLook(0, 90);
        return origin;
    }

    /** Puts the player six blocks above the position. */
    public static void standAbove(class_2338 pos) {
        // The + 0.5 centres the player over the block, so a straight-down look meets that block's
        // column.
        PLAYER.setPos(pos.method_10263() + 0.5, pos.method_10264() + 6, pos.method_10260() + 0.5);
    }

    /** Holds exactly these keys on the client and lets one client tick send them to the server. */
    public static void keys(int... glfwKeys) {
        CLIENT.pressedKeys.clear();
        for (int key : glfwKeys) CLIENT.pressedKeys.add(key);
        CLIENT.tick();
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.tick();
            CLIENT.tick();
        }
    }

    public static void hold(class_1799 stack) { PLAYER.method_6122(class_1268.field_5808, stack); }

    public static void give(class_1799 stack) { PLAYER.method_31548().method_7394(stack); }

    /**
     * A stone floor one block thick at the origin's height, 9 by 9, with a 3 by 3 pit `depth` deep
     * in its middle (the pit's floor is the stone layer at the origin's height).
     */
    public static void pit(class_2338 origin, int depth) {
        // Layer y = 0 is solid over the whole 9 by 9. Each higher layer up to depth is solid only
        // outside the middle 3 by 3. The pit's 9 * depth cells are left as they were, not cleared,
        // which relies on the area being unused. With depth 0 only the floor is laid.
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++)
                for (int y = 0; y <= depth; y++)
                    if (y == 0 || Math.abs(x) > 1 || Math.abs(z) > 1)
                        set(origin.method_10069(x, y, z), class_2246.field_10340);
    }

    /** How many of the item the inventory holds. */
    public static int itemCount(class_1263 inv, class_1792 item) {
        int n = 0;
        for (int slot = 0; slot < inv.method_5439(); slot++)
            if (inv.method_5438(slot).method_7909() == item) n += inv.method_5438(slot).method_7947();
        return n;
    }

    public static void set(class_2338 pos, class_2248 block) { WORLD.method_8501(pos, block.method_9564()); }

    public static class_2248 at(class_2338 pos) { return WORLD.method_8320(pos).method_26204(); }

    /** Counts the pit's cells holding the block. */
    public static int count(class_2338 origin, int depth, class_2248 block) {
        int n = 0;
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                for (int y = 1; y <= depth; y++)
                    if (at(origin.method_10069(x, y, z)) == block) n++;
        return n;
    }

    /** Ticks until the pit's cells all hold the block, at most the given number of ticks. */
    public static boolean tickUntilFilled(class_2338 origin, int depth, class_2248 block, int maxTicks) {
        for (int i = 0; i < maxTicks; i++) {
            // Checked before each tick, so a pit already full returns true without ticking. The
            // check after the loop catches a fill that finished on the last tick.
            if (count(origin, depth, block) == 9 * depth) return true;
            tick(1);
        }
        return count(origin, depth, block) == 9 * depth;
    }
}
