/*
 * Points the config file loader at ClientConfigData, so Gson builds client settings from this
 * path.
 */
package com.privatra.hole_filler_mod.config;

import java.nio.file.Path;

public class ClientFile extends ConfigFile {
    public ClientFile(Path path) {
        super(path);
    }

    @Override
    Class<? extends ConfigData> DataType() {
        return ClientConfigData.class;
    }
}
