/*
 * Points the config file loader at ServerConfigData, so Gson builds server settings from this
 * path.
 */
package com.privatra.hole_filler_mod.config;

import java.nio.file.Path;

public class ServerFile extends ConfigFile {
    public ServerFile(Path path) {
        super(path);
    }

    @Override
    Class<? extends ConfigData> DataType() {
        return ServerConfigData.class;
    }
}
