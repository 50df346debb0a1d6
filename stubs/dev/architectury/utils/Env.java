// Stand-in for Architectury dev.architectury.utils.Env: only what this project calls.
package dev.architectury.utils;

import net.fabricmc.api.EnvType;

public enum Env {
    CLIENT,
    SERVER;

    public static Env fromPlatform(EnvType type) {
        return type == EnvType.CLIENT ? CLIENT : SERVER;
    }
}
