// Stand-in for net.minecraft.network.packet.s2c.play.BlockEntityUpdateS2CPacket: only what this project calls.
package net.minecraft;

public class class_2622 implements class_2596<Object> {
    private final class_2487 nbt;

    private class_2622(class_2487 nbt) { this.nbt = nbt; }

    public static class_2622 method_38585(class_2586 blockEntity) {
        // Passes null registries, unlike the game, which passes the world's.
        return new class_2622(blockEntity.method_16887(null));
    }

    public class_2487 method_11290() { return nbt; }
}
