package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.H;

import dev.architectury.networking.NetworkManager;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/**
 * Registers every packet type; each (Object, PacketContext) constructor serves as that packet's
 * receive handler.
 */
public class HfmNetwork {
    public static void Init() {
        // server to client
        RegisterServerToClient(S2CServerConfigSyncMessage.Type, S2CServerConfigSyncMessage.CODEC, S2CServerConfigSyncMessage::new);
        RegisterServerToClient(S2CPlayerOptionsSyncMessage.Type, S2CPlayerOptionsSyncMessage.CODEC, S2CPlayerOptionsSyncMessage::new);
        RegisterServerToClient(S2CMakerChargeSync.Type, S2CMakerChargeSync.CODEC, S2CMakerChargeSync::new);
        RegisterServerToClient(S2CParticleRequest.Type, S2CParticleRequest.CODEC, S2CParticleRequest::new);

        // client to server
        RegisterClientToServer(C2SControlKeyMessage.Type, C2SControlKeyMessage.CODEC, C2SControlKeyMessage::new);
        RegisterClientToServer(C2SPlayerOptionsSyncMessage.Type, C2SPlayerOptionsSyncMessage.CODEC, C2SPlayerOptionsSyncMessage::new);
        RegisterClientToServer(C2SParticlesSyncMessage.Type, C2SParticlesSyncMessage.CODEC, C2SParticlesSyncMessage::new);
    }

    static void RegisterClientToServer(class_8710.class_9154 type, class_9139 codec, NetworkManager.NetworkReceiver receiver) {
        NetworkManager.registerReceiver(
                NetworkManager.c2s(),
                type,
                codec,
                receiver
        );
    }

    /**
     * A receiver is registered only when H.IsClient() is true; otherwise only the type and codec
     * are registered, so the packet can still be encoded and sent.
     */
    static void RegisterServerToClient(class_8710.class_9154 type, class_9139 codec, NetworkManager.NetworkReceiver receiver)
    {
        if(H.IsClient()) {
            NetworkManager.registerReceiver(
                    NetworkManager.s2c(),
                    type,
                    codec,
                    receiver
            );
        }
        else {
            NetworkManager.registerS2CPayloadType(type, codec);
        }
    }


    /**
     * Sends to the players on the server's list who are in level.
     */
    public static void SendToAllPlayers(class_1937 level, S2CParticleRequest message) {
        if(level.method_8608()) {
            // client side, nothing to send
            return;
        }

        // The server is needed to reach the full player list; it is narrowed to level's players.
        MinecraftServer server = level.method_8503();

        // Get list of all players on the server who are in level
        List<class_3222> players = server.method_3760().method_14571().stream().filter(p -> p.method_73183() == level).toList();

        // Send to those players
        NetworkManager.sendToPlayers(players, message);
    }
}
