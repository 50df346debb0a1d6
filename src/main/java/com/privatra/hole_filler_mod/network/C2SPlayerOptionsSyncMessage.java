/*
 * Sends a player's choice of FillerType, plus its attached data, to the server. The type travels
 * as its enum ordinal, so both sides must declare FillerType in the same order; reordering the
 * enum changes which type an index means. The buffer constructor rebuilds the
 * PlayerOptionsPushData, and the two-argument constructor, registered as the receiver, applies it
 * through PlayerOptionsData.
 */
package com.privatra.hole_filler_mod.network;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.PlayerOptionsPushData;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class C2SPlayerOptionsSyncMessage implements class_8710 {
    PlayerOptionsPushData data;

    public static final class_9154<C2SPlayerOptionsSyncMessage> Type = new class_9154<>(H.ResLoc("player_to_server_options"));
    public static final class_9139<class_9129, C2SPlayerOptionsSyncMessage> CODEC = class_8710.method_56484(
            (message, buffer) -> message.write(buffer),
            C2SPlayerOptionsSyncMessage::new
    );

    public C2SPlayerOptionsSyncMessage(PlayerOptionsPushData data) {
        this.data = data;
    }

    public C2SPlayerOptionsSyncMessage(class_9129 registryFriendlyByteBuf) {
        // field order must match write()
        int typeIndex = registryFriendlyByteBuf.method_10816();
        var typeData = registryFriendlyByteBuf.method_10798();
        FillerType[] types = FillerType.values();
        // Out-of-range indices, e.g. 8 when there are 8 types or any negative value, leave data
        // null so the packet is ignored.
        if(typeIndex >= 0 && typeIndex < types.length) {
            data = new PlayerOptionsPushData(
                    types[typeIndex],
                    typeData
                );
        }
    }

    public C2SPlayerOptionsSyncMessage(Object message, NetworkManager.PacketContext context)
    {
        data = ((C2SPlayerOptionsSyncMessage) message).data;
        // A decoded packet with an out-of-range type index carries null data and is dropped here
        // instead of being applied.
        if(data != null) {
            PlayerOptionsData.SetTypeFromClient(context.getPlayer(), data);
        }
    }

    public void write(class_9129 buffer) {
        // data must be set before sending; the ordinal is written first and the payload second,
        // the order the reader expects.
        buffer.method_10804(data.type.ordinal());
        buffer.method_10794(data.data);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return Type;
    }
}
