/*
 * Client-side cache of the local player's filler options, installed through SetData and read per
 * filler type. Each Push method serialises the cached options for one type and sends them to the
 * server in a C2SPlayerOptionsSyncMessage. Some Push methods first overwrite a single key in the
 * outgoing tag. None of the Push methods assign to Data. Every method except SetData dereferences
 * Data, so SetData must have run first.
 */
package com.privatra.hole_filler_mod.client;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.PlayerOptionData;
import com.privatra.hole_filler_mod.data_types.PlayerOptionsPushData;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsBase;
import com.privatra.hole_filler_mod.network.C2SPlayerOptionsSyncMessage;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_2248;
import net.minecraft.class_2487;

public class LocalPlayerOptions {
    public static PlayerOptionData Data;

    public static void SetData(PlayerOptionData data){
        Data = data;
    }

    /**
     * Writes straight into the cached data; nothing is sent to the server.
     */
    public static void SetCharge(int charge){
        Data.makerCharge = charge;
    }

    public static FillerOptionsBase Get(FillerType type){
        return Data.GetByType(type);
    }

    public static void Push(FillerType type){
        class_2487 tag = Data.GetByType(type).Save();
        PlayerOptionsPushData pushData = new PlayerOptionsPushData(type, tag);
        C2SPlayerOptionsSyncMessage message = new C2SPlayerOptionsSyncMessage(pushData);
        NetworkManager.sendToServer(message);
    }

    /**
     * Shared send path for the single-key Push methods, which reach here after editing their tag.
     */
    static void PushTag(FillerType type, class_2487 tag){
        PlayerOptionsPushData pushData = new PlayerOptionsPushData(type, tag);
        C2SPlayerOptionsSyncMessage message = new C2SPlayerOptionsSyncMessage(pushData);
        NetworkManager.sendToServer(message);
    }

    public static void PushDiameter(FillerType type, int diameter){
        class_2487 tag = Data.GetByType(type).Save();
        // Only the outgoing tag's key is replaced; for example, PushDiameter(type, 9) sends
        // diameter 9 along with all the other saved options of that type.
        tag.method_10569("diameter", diameter);
        PushTag(type, tag);
    }

    public static void PushVolume(FillerType type, int volume){
        class_2487 tag = Data.GetByType(type).Save();
        tag.method_10569("volume", volume);
        PushTag(type, tag);
    }

    public static void PushUndoTimer(FillerType type, int undoTimer){
        class_2487 tag = Data.GetByType(type).Save();
        tag.method_10569("undoTimer", undoTimer);
        PushTag(type, tag);
    }

    public static void PushFillSpeed(FillerType type, int fillSpeed){
        class_2487 tag = Data.GetByType(type).Save();
        tag.method_10569("fillSpeed", fillSpeed);
        PushTag(type, tag);
    }

    public static void PushBlock(FillerType type, class_2248 block){
        class_2487 tag = Data.GetByType(type).Save();
        // A null block is sent as an empty name instead of being looked up.
        String name = (block != null) ? H.GetRegistryName(block) : "";
        tag.method_10582("block", name);
        PushTag(type, tag);
    }
}
