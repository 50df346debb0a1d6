// Stand-in for net.minecraft.entity.damage.DamageSource: only what this project calls.
package net.minecraft;

public class class_1282 {
    private final String type;
    private final class_1297 attacker;

    /**
     * The direct source is dropped here; the game keeps it.
     */
    public class_1282(String type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    @Override public String toString() { return type + (attacker != null ? " by " + attacker.getClass().getSimpleName() : ""); }
}
