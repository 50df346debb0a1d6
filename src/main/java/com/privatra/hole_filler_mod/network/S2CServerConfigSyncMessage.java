/*
 * Sends the server's ServerConfigData to clients, which install it through
 * HfmConfig.SetServerData. Encoding lives in ServerConfigData: write() calls WriteToBuffer and the
 * buffer constructor calls FromBuffer, so the two must keep the same field order. HfmNetwork
 * registers the two-argument constructor as the receiver, and the object it creates serves only to
 * run that handler.
 */
package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.config.ServerConfigData;

import dev.architectury.networking.NetworkManager;

import net.fabricmc.api.EnvType;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class S2CServerConfigSyncMessage implements class_8710
{
    ServerConfigData data;

    public static final class_9154<S2CServerConfigSyncMessage> Type = new class_9154<>(class_2960.method_60655("hole_filler_mod", "server_config_sync"));
    public static final class_9139<class_9129, S2CServerConfigSyncMessage> CODEC = class_8710.method_56484(
            (message, buffer) -> message.write(buffer),
            S2CServerConfigSyncMessage::new
    );

    public S2CServerConfigSyncMessage(ServerConfigData data) {
        this.data = data;
    }

    public S2CServerConfigSyncMessage(class_9129 registryFriendlyByteBuf) {
        data = ServerConfigData.FromBuffer(registryFriendlyByteBuf);
    }

    public S2CServerConfigSyncMessage(Object message, NetworkManager.PacketContext context)
    {
        ServerConfigData receivedData = ((S2CServerConfigSyncMessage) message).data;

        // The config is applied only in a client context; any other environment ignores it.
        if(context.getEnv() == EnvType.CLIENT)
        {
            HfmConfig.SetServerData(receivedData);
        }
    }

    public void write(class_9129 buffer) {
        data.WriteToBuffer(buffer);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return Type;
    }
}
