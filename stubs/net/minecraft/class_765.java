// Stand-in for net.minecraft.client.render.LightmapTextureManager: only what this project calls.
package net.minecraft;

public class class_765 {
    /** pack(blockLight, skyLight), as the game packs lightmap coordinates. */
    public static int method_23687(int block, int sky) { return block << 4 | sky << 20; }
}
