/*
 * Exercises the server config file hole_filler_mod/hfm-server-config.json. A dedicated-server
 * start must write the default JSON and log that the nuke is enabled. An edited file must be
 * picked up, clamped, pushed to the player, and used to deny blacklisted items to non-operators.
 * Global state changed on the way (System.out, the Platform env and config folder,
 * HfmConfig.Server and the non-public HfmEvents.Server) is restored in finally blocks, so later
 * tests see the integrated setup again.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.config.ServerConfigData;
import com.privatra.hole_filler_mod.config.ServerFile;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.events.HfmEvents;

import dev.architectury.platform.Platform;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ServerConfigTest {
    /**
     * Overlay text the player gets when the server config bars an item for them.
     */
    static final String DENIED = "§bYou do not have permission to use this item.";

    /** The integrated server (client env) keeps unsaved defaults by design, so the file is made by a dedicated one. */
    @Test
    void dedicatedServerWritesTheDefaultsAndLogsTheNuke() throws Exception {
        reset();
        Path dir = Files.createTempDirectory("hfm-dedicated");
        // Saved so that the finally block can put back the integrated server's config object after
        // the dedicated start.
        ServerFile integrated = HfmConfig.Server;
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Platform.setEnv(EnvType.SERVER);
        Platform.setConfigFolder(dir);
        try {
            // Output is captured to look for the nuke message; the finally block restores
            // System.out even if start throws.
            System.setOut(new PrintStream(log, true));
            new MinecraftServer().start();
        } finally {
            System.setOut(out);
            Platform.setEnv(EnvType.CLIENT);
            Platform.setConfigFolder(CONFIG);
            HfmConfig.Server = integrated;
            // HfmEvents.Server is not public, so reflection points it back at the shared SERVER
            // after the dedicated start.
            Field server = HfmEvents.class.getDeclaredField("Server");
            server.setAccessible(true);
            server.set(null, SERVER);
        }
        // Compared as exact text, so any difference in formatting from the defaults' ToJson output
        // fails.
        assertEquals(new ServerConfigData().ToJson(), Files.readString(dir.resolve("hole_filler_mod/hfm-server-config.json")));
        assertTrue(log.toString().contains("Server has enabled the nuke for all players."), log.toString());
    }

    @Test
    void anEditIsPickedUpClampedPushedAndDecidesWhoMayUse() throws Exception {
        reset();
        Path file = CONFIG.resolve("hole_filler_mod/hfm-server-config.json");
        ServerConfigData edit = new ServerConfigData();
        edit.server_enforced.allow_free_dirt.value = false;
        // 100 is above the limit and is expected to load as 48, as is hf_smart's 5, which is
        // expected to load as 0.
        edit.client_limiters.max_diameter.value = 100;
        // hf -1 and hf_choice 1 both deny the non-operator player below; after setOp(true),
        // hf_choice is no longer denied.
        edit.server_enforced.blacklist.hf.value = -1;
        edit.server_enforced.blacklist.hf_choice.value = 1;
        edit.server_enforced.blacklist.hf_smart.value = 5;
        try {
            write(file, edit.ToJson());
            ServerConfigData now = HfmConfig.GetServerData();
            assertFalse(now.server_enforced.allow_free_dirt.value);
            assertEquals(48, now.client_limiters.max_diameter.value);
            assertEquals(0, now.server_enforced.blacklist.hf_smart.value);

            hold(new class_1799(ModItems.filler.get()));
            PLAYER.useItem(class_1268.field_5808);
            assertEquals(DENIED, PLAYER.overlayMessages.getLast().getString());
            hold(new class_1799(ModItems.filler_choice.get()));
            PLAYER.overlayMessages.clear();
            PLAYER.useItem(class_1268.field_5808);
            assertEquals(DENIED, PLAYER.overlayMessages.getLast().getString());
            PLAYER.setOp(true);
            PLAYER.overlayMessages.clear();
            PLAYER.useItem(class_1268.field_5808);
            // Only inequality is checked: an operator gets some other message, meaning the use was
            // not refused.
            assertNotEquals(DENIED, PLAYER.overlayMessages.getLast().getString());
        } finally {
            // Writing the defaults back turns allow_free_dirt on again, which the check after the
            // try confirms.
            write(file, new ServerConfigData().ToJson());
        }
        assertTrue(HfmConfig.GetServerData().server_enforced.allow_free_dirt.value);
    }

    /** Replaces the file as an editor would and waits until the watcher has pushed it to the player. */
    static void write(Path file, String json) throws Exception {
        // The push is detected by identity: the test relies on LocalPlayerOptions.Data being
        // replaced by a new object, not changed in place.
        Object before = LocalPlayerOptions.Data;
        Path tmp = file.resolveSibling("edit.tmp");
        Files.writeString(tmp, json);
        // Writing a temp file and moving it atomically means the config path never holds a
        // half-written file.
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        // Polls at most 300 times at 10 ms, about 3 seconds, before the assertion below fails.
        for (int i = 0; i < 300 && LocalPlayerOptions.Data == before; i++) Thread.sleep(10);
        assertNotSame(before, LocalPlayerOptions.Data, "the watcher pushed the config and options to the player");
        Thread.sleep(100);
    }
}
