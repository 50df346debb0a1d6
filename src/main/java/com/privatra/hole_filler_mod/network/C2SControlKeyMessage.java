/*
 * Carries a client's modifier-key mask to the server, where KeyStateTracker stores it for each
 * player. HfmNetwork registers CODEC for decoding and the two-argument constructor as the
 * receiver, so that constructor runs once per arrival with the decoded message; the instance it
 * builds is thrown away.
 */
package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.H;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_1657;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class C2SControlKeyMessage implements class_8710 {
    int modifierMask;

    public static final class_9154<C2SControlKeyMessage> Type = new class_9154<>(H.ResLoc("player_to_server_control_key_sync"));
    public static final class_9139<class_9129, C2SControlKeyMessage> CODEC = class_8710.method_56484(
            (message, buffer) -> message.write(buffer),
            C2SControlKeyMessage::new
    );

    public C2SControlKeyMessage(int mask) {
        modifierMask = mask;
    }

    public C2SControlKeyMessage(class_9129 registryFriendlyByteBuf) {
        // Read as one unsigned byte, so the mask lands in 0 to 255, and KeyStateTracker checks
        // only bits 0b001, 0b010 and 0b100.
        modifierMask = registryFriendlyByteBuf.readUnsignedByte();
    }

    public C2SControlKeyMessage(Object message, NetworkManager.PacketContext context)
    {
        int data = ((C2SControlKeyMessage) message).modifierMask;

        class_1657 player = context.getPlayer();

        if(player != null)
        {
            KeyStateTracker.setKeyMask(player, data);
        }
    }

    public void write(class_9129 buffer) {
        buffer.method_52997(modifierMask);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return Type;
    }
}
