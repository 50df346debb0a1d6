// Stand-in for Architectury dev.architectury.networking.NetworkManager: only what this project calls.
// In process: every send encodes the payload with its codec into a new buffer and decodes it
// before the other side's receiver runs with that side's player.
package dev.architectury.networking;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.api.EnvType;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class NetworkManager {
    public enum Side { S2C, C2S }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        EnvType getEnv();
    }

    private record Context(class_1657 getPlayer, EnvType getEnv) implements PacketContext {}

    @SuppressWarnings("rawtypes")
    private record Channel(class_9139 codec, NetworkReceiver receiver) {}

    private static final Map<Side, Map<class_8710.class_9154<?>, Channel>> CHANNELS = new EnumMap<>(Side.class);

    private NetworkManager() {}

    public static Side c2s() { return Side.C2S; }

    public static Side s2c() { return Side.S2C; }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type,
            class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        add(side, type, new Channel(codec, receiver));
    }

    public static <T extends class_8710> void registerS2CPayloadType(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec) {
        add(Side.S2C, type, new Channel(codec, null));
    }

    private static void add(Side side, class_8710.class_9154<?> type, Channel channel) {
        if (CHANNELS.computeIfAbsent(side, s -> new HashMap<>()).putIfAbsent(type, channel) != null)
            throw new IllegalStateException(side + " payload type " + type + " is already registered");
    }

    public static void sendToServer(class_8710 payload) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) throw new IllegalStateException("Cannot send to the server: no client player");
        deliver(Side.C2S, payload, ((class_746) client.field_1724).getServerPlayer());
    }

    /** Runs the client's receiver when the target is the in-process client's player; other players have no client here. */
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        class_310 client = class_310.method_1551();
        boolean local = client != null && client.field_1724 != null && ((class_746) client.field_1724).getServerPlayer() == player;
        deliver(Side.S2C, payload, local ? client.field_1724 : null);
    }

    public static void sendToPlayers(Iterable<class_3222> players, class_8710 payload) {
        for (class_3222 player : players) sendToPlayer(player, payload);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Side side, class_8710 payload, class_1657 receiverPlayer) {
        Channel channel = CHANNELS.getOrDefault(side, Map.of()).get(payload.method_56479());
        if (channel == null) throw new IllegalStateException("No " + side + " payload type registered for " + payload.method_56479());
        class_9129 buf = new class_9129();
        channel.codec().encode(buf, payload);
        Object decoded = channel.codec().decode(buf);
        // The receiver runs on the sender's thread before the send call returns, unlike the game,
        // where the other side gets the packet only after it crosses the connection.
        if (channel.receiver() != null && receiverPlayer != null)
            channel.receiver().receive(decoded, new Context(receiverPlayer, side == Side.C2S ? EnvType.SERVER : EnvType.CLIENT));
    }
}
