/*
 * Copies a player's PlayerOptionData from the server to the client's LocalPlayerOptions.
 * PlayerOptionData handles its own encoding: write() delegates to WriteToBuffer and the buffer
 * constructor to FromBuffer, so any field added there must be handled in both. The two-argument
 * constructor is the registered receiver and acts on each decoded message.
 */
package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.data_types.PlayerOptionData;

import dev.architectury.networking.NetworkManager;

import net.fabricmc.api.EnvType;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class S2CPlayerOptionsSyncMessage implements class_8710 {
    public static final class_9154<S2CPlayerOptionsSyncMessage> Type = new class_9154<>(class_2960.method_60655("hole_filler_mod", "player_options_sync"));
    public static final class_9139<class_9129, S2CPlayerOptionsSyncMessage> CODEC = class_8710.method_56484(
            (message, buffer) -> message.write(buffer),
            S2CPlayerOptionsSyncMessage::new
    );

    PlayerOptionData data;

    public S2CPlayerOptionsSyncMessage(PlayerOptionData data)
    {
        this.data = data;
    }

    public S2CPlayerOptionsSyncMessage(class_9129 registryFriendlyByteBuf) {
        data = PlayerOptionData.FromBuffer(registryFriendlyByteBuf);
    }

    public S2CPlayerOptionsSyncMessage(Object message, NetworkManager.PacketContext context)
    {
        PlayerOptionData receivedData = ((S2CPlayerOptionsSyncMessage) message).data;

        // Only a client context stores the options; in any other environment the decoded data is
        // dropped.
        if(context.getEnv() == EnvType.CLIENT)
        {
            class_2487 tag = new class_2487();
            receivedData.Save(tag);

            LocalPlayerOptions.SetData(receivedData);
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
