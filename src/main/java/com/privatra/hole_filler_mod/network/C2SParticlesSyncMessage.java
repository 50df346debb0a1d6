/*
 * Sends the client's particle on/off choice to the server as a single boolean. CODEC pairs write()
 * with the buffer constructor. The two-argument constructor is registered as the receiver, so it
 * runs on each arrival and hands the decoded flag, with the sending player, to PlayerOptionsData.
 */
package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class C2SParticlesSyncMessage implements class_8710 {
    boolean data;

    public static final class_9154<C2SParticlesSyncMessage> Type = new class_9154<>(H.ResLoc("player_to_server_particles"));
    public static final class_9139<class_9129, C2SParticlesSyncMessage> CODEC = class_8710.method_56484(
            (message, buffer) -> message.write(buffer),
            C2SParticlesSyncMessage::new
    );

    public C2SParticlesSyncMessage(boolean data) {
        this.data = data;
    }

    public C2SParticlesSyncMessage(class_9129 registryFriendlyByteBuf) {
        data = registryFriendlyByteBuf.readBoolean();
    }

    public C2SParticlesSyncMessage(Object message, NetworkManager.PacketContext context)
    {
        // Copying the flag into this throwaway instance has no lasting effect; only the call below
        // stores the value.
        data = ((C2SParticlesSyncMessage) message).data;
        PlayerOptionsData.SetShowParticlesFromClient(context.getPlayer(), data);
    }

    public void write(class_9129 buffer) {
        buffer.method_52964(data);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return Type;
    }
}
