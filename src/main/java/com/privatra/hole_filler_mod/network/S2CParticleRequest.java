/*
 * Sends a list of integer positions from the server to clients so they can spawn particles at
 * them. Each position is written as a vector with no count in front, and the reader keeps taking
 * vectors until the buffer is empty, so nothing may follow the list in the payload. On arrival,
 * the receiver constructor passes the rebuilt list to ClientEvents.
 */
package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.client.ClientEvents;

import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class S2CParticleRequest implements class_8710
{
    List<class_2382> data = new ArrayList<class_2382>();

    public static final class_9154<S2CParticleRequest> Type = new class_9154<>(class_2960.method_60655("hole_filler_mod", "particle_request"));
    public static final class_9139<class_9129, S2CParticleRequest> CODEC = class_8710.method_56484(
            (message, buffer) -> message.write(buffer),
            S2CParticleRequest::new
    );

    public S2CParticleRequest(List<class_2382> data) {
        this.data = data;
    }

    public S2CParticleRequest(class_9129 registryFriendlyByteBuf)
    {
        data = new ArrayList<class_2382>();

        // An empty list writes no bytes and therefore decodes to an empty list.
        while(true)
        {
            if(!registryFriendlyByteBuf.isReadable()) {
                break; // stop looping at the end of the buffer
            }

            class_243 vec = registryFriendlyByteBuf.method_52996();
            // The casts truncate toward zero, but write() only sends whole numbers, so values come
            // back unchanged; for example, -3 goes out as -3.0 and returns as -3.
            class_2382 pos = new class_2382(
                    (int)vec.method_10216(),
                    (int)vec.method_10214(),
                    (int)vec.method_10215()
            );

            data.add(pos);
        }
    }

    public S2CParticleRequest(Object message, NetworkManager.PacketContext context)
    {
        List<class_2382> receivedData = ((S2CParticleRequest) message).data;

        ClientEvents.SpawnParticles(receivedData);
    }

    public void write(class_9129 buffer) {
        data.forEach(pos -> {
            class_243 vec = new class_243(
                pos.method_10263(),
                pos.method_10264(),
                pos.method_10260()
            );

            buffer.method_52955(vec);
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return Type;
    }
}
