// Stand-in for Architectury dev.architectury.platform.Platform: only what this project calls.
// setEnv and setConfigFolder are the host's glue (the loader decides these in the game).
package dev.architectury.platform;

import java.nio.file.Path;
import net.fabricmc.api.EnvType;

public final class Platform {
    private static EnvType env = EnvType.CLIENT; // single player: the game runs as a client with its integrated server
    private static Path configFolder;

    private Platform() {}

    public static EnvType getEnv() { return env; }

    public static Path getConfigFolder() {
        // Throws until setConfigFolder is called, unlike Architectury, where the loader always
        // supplies a config folder.
        if (configFolder == null) throw new IllegalStateException("Platform config folder not set (Platform.setConfigFolder)");
        return configFolder;
    }

    public static void setEnv(EnvType type) { env = type; }

    public static void setConfigFolder(Path folder) { configFolder = folder; }
}
