// Stand-in for net.minecraft.entity.player.PlayerAbilities: only what this project calls.
package net.minecraft;

public class class_1656 {
    public boolean field_7479;
    public boolean field_7477;
}
