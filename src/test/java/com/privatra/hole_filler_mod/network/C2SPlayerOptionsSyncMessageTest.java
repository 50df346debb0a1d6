/*
 * Sends a C2SPlayerOptionsSyncMessage carrying Light options with lightLevel 13 and diameter 5,
 * and checks that the server's options for PLAYER now hold them. It then decodes a hand-built
 * buffer with an out-of-range type and expects null data.
 */
package com.privatra.hole_filler_mod.network;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.PlayerOptionsPushData;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsLight;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_2487;
import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;

class C2SPlayerOptionsSyncMessageTest {
    @Test
    void theTypesOptionsReachTheSenderOnTheServerAndABadTypeIsDropped() {
        reset();
        // Taken before sending and read again afterwards, so the message must update this stored
        // object in place rather than swap in a new one.
        FillerOptionsLight light = (FillerOptionsLight) PlayerOptionsData.GetOptionsFor(PLAYER, FillerType.Light);
        FillerOptionsLight sent = new FillerOptionsLight();
        sent.lightLevel = 13;
        sent.diameter = 5;
        try {
            NetworkManager.sendToServer(new C2SPlayerOptionsSyncMessage(new PlayerOptionsPushData(FillerType.Light, sent.Save())));
            assertEquals(13, light.lightLevel);
            assertEquals(5, light.diameter);
        } finally {
            // Sending default Light options resets the player for later tests even if an assertion
            // fails.
            NetworkManager.sendToServer(new C2SPlayerOptionsSyncMessage(new PlayerOptionsPushData(FillerType.Light, new FillerOptionsLight().Save())));
        }
        class_9129 buffer = new class_9129();
        // values().length is one past the last valid ordinal, e.g. 10 when there are ten types, so
        // decoding must drop it.
        buffer.method_10804(FillerType.values().length);
        buffer.method_10794(new class_2487());
        assertNull(C2SPlayerOptionsSyncMessage.CODEC.decode(buffer).data);
    }
}
