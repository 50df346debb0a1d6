// Stand-in for net.minecraft.client.network.ClientPlayerEntity: only what this project calls.
// In single player it mirrors its server player: the same inventory, and position, look, sneaking
// and abilities copied from it whenever the client ticks or draws (sync()).
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_5667(), serverPlayer.method_5477().getString());
        this.serverPlayer = serverPlayer;
        // The game's client player has its own inventory, kept in step by packets; here it is the
        // server player's own object, so every change shows on both sides at once.
        this.inventory = serverPlayer.method_31548();
        sync();
    }

    /** glue: the server player this client player stands for. */
    public class_3222 getServerPlayer() { return serverPlayer; }

    /** glue: copies the server player's position, look, sneaking, creative and op state. */
    public void sync() {
        method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        method_36456(serverPlayer.method_36454());
        method_36457(serverPlayer.method_36455());
        method_5660(serverPlayer.method_5715());
        setCreative(serverPlayer.method_68878());
        setOp(serverPlayer.method_64475(4));
    }

    /** closeHandledScreen: the server closes its menu, the client its own, and the screen goes. */
    @Override public void method_7346() {
        serverPlayer.method_7346();
        super.method_7346();
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 == this) client.method_1507(null);
    }
}
