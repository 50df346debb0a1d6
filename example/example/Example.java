/*
 * Sets up a single-player host, builds a stone floor around an open pit, throws one filler into
 * it, and ticks server and client until every pit cell is field_10566 or 2000 ticks pass. The
 * common start (HFM.Init) runs before the client start (ClientHFM.Init), and both run before the
 * server exists. Cured is the stop test for the tick loop. Print shows the pit's two layers before
 * and after the fill. At the end the program prints how many of the 64 field_8831 items are gone
 * from the inventory.
 */
package example;

import com.privatra.hole_filler_mod.HFM;
import com.privatra.hole_filler_mod.client.ClientHFM;
import com.privatra.hole_filler_mod.core.ModItems;

import dev.architectury.platform.Platform;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import java.nio.file.Files;
import java.util.UUID;

/**
 * Plays the host for one job: a single-player game in which a player throws a basic filler into a
 * pit, ticked until the fill has cured.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The environment and a fresh temporary config folder are set before either start runs, so
        // every run begins with no config file on disk.
        Platform.setEnv(EnvType.CLIENT);
        Platform.setConfigFolder(Files.createTempDirectory("hfm-example-config"));
        HFM.Init();
        ClientHFM.Init();

        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310(server);
        server.start();
        class_3218 world = server.overworld();
        class_3222 player = server.join(UUID.randomUUID(), "Player");

        // A stone floor with a 3x3, two deep pit in its middle.
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 3; z++)
                for (int y = 0; y <= 2; y++)
                    if (y == 0 || Math.abs(x) > 1 || Math.abs(z) > 1)
                        world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());

        // The filler goes in the hand that useItem uses below, and the 64 field_8831 items go into
        // the inventory.
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.filler.get()));
        player.method_31548().method_7394(new class_1799(class_1802.field_8831, 64));
        // Standing at 0.5, 6, 0.5 puts the player over the middle column of the pit, above the
        // floor's top layer at y 2.
        player.setPos(0.5, 6, 0.5);
        player.setLook(0, 90);
        System.out.println("Pit before:");
        Print(world);

        player.useItem(class_1268.field_5808);
        // Ticks stop as soon as Cured reports a full pit; 2000 is only a ceiling, so a fill that
        // never completes still ends the run.
        for (int tick = 0; tick < 2000 && !Cured(world); tick++) {
            server.tick();
            client.tick();
        }

        System.out.println("Pit after:");
        Print(world);
        // Counts the field_8831 items left in every inventory slot, so items spread over several
        // stacks are all included.
        int dirtLeft = 0;
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++)
            if (player.method_31548().method_5438(slot).method_7909() == class_1802.field_8831) dirtLeft += player.method_31548().method_5438(slot).method_7947();
        // For example, 46 items left prints 18, one for each of the 18 pit cells.
        System.out.println("Dirt used: " + (64 - dirtLeft));
    }

    /**
     * True only when all nine cells in both pit layers (y 1 and y 2) hold field_10566; any other
     * block, air included, means not yet done.
     */
    static boolean Cured(class_3218 world) {
        for (int y = 1; y <= 2; y++)
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++)
                    if (world.method_8320(new class_2338(x, y, z)).method_26204() != class_2246.field_10566) return false;
        return true;
    }

    /**
     * Prints the top layer first, then the one below it. Each line lists nine registry paths, row
     * by row along z, with x running fastest within each row.
     */
    static void Print(class_3218 world) {
        for (int y = 2; y >= 1; y--) {
            StringBuilder line = new StringBuilder("  y=" + y + ":");
            for (int z = -1; z <= 1; z++)
                for (int x = -1; x <= 1; x++)
                    line.append(' ').append(class_7923.field_41175.method_10221(world.method_8320(new class_2338(x, y, z)).method_26204()).method_12832());
            System.out.println(line);
        }
    }
}
