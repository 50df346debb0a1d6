/*
 * Pushes a charge value from the server to the client, which stores it in LocalPlayerOptions. The
 * value travels as a plain four-byte int, written by write() and read back by the buffer
 * constructor through CODEC.
 */
package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.client.LocalPlayerOptions;

import dev.architectury.networking.NetworkManager;

import net.fabricmc.api.EnvType;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class S2CMakerChargeSync implements class_8710
{
    int data;

    /**
     * The identifier string must be the same on both ends so that HfmNetwork's registration routes
     * the payload here.
     */
    public static final class_9154<S2CMakerChargeSync> Type = new class_9154<>(class_2960.method_60655("hole_filler_mod", "player_options_maker_charge_sync"));
    public static final class_9139<class_9129, S2CMakerChargeSync> CODEC = class_8710.method_56484(
            (message, buffer) -> message.write(buffer),
            S2CMakerChargeSync::new
    );

    public S2CMakerChargeSync(int data) {
        this.data = data;
    }

    public S2CMakerChargeSync(class_9129 registryFriendlyByteBuf) {
        data = registryFriendlyByteBuf.readInt();
    }

    public S2CMakerChargeSync(Object message, NetworkManager.PacketContext context)
    {
        int receivedData = ((S2CMakerChargeSync) message).data;

        // Only a client context applies the value; elsewhere the handler does nothing.
        if(context.getEnv() == EnvType.CLIENT)
        {
            LocalPlayerOptions.SetCharge(receivedData);
        }
    }

    public void write(class_9129 buffer) {
        buffer.method_53002(data);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return Type;
    }
}
