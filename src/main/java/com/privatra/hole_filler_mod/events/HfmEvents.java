/*
 * Wires server lifecycle and player events so that clients receive the server config and their own
 * filler options. Init registers the start handler. On start, that handler stores the server,
 * creates the config file, re-sends the config to all players whenever the file watcher reports a
 * change, registers the join handler, sends the config once, and logs the nuke setting. The static
 * Server field is shared state, and SendConfigToAllPlayers needs it to be set first.
 */
package com.privatra.hole_filler_mod.events;

import com.privatra.hole_filler_mod.HFM;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.config.ServerConfigData;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.PlayerOptionData;
import com.privatra.hole_filler_mod.items.ItemHoleMaker;
import com.privatra.hole_filler_mod.network.S2CPlayerOptionsSyncMessage;
import com.privatra.hole_filler_mod.network.S2CServerConfigSyncMessage;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class HfmEvents {
    /**
     * Set only in onServerStart and dereferenced by SendConfigToAllPlayers, so it is null until a
     * server has started.
     */
    static MinecraftServer Server;
    public static void Init() {
        LifecycleEvent.SERVER_STARTED.register(HfmEvents::onServerStart);


    }

    static void onServerStart(MinecraftServer server) {
        Server = server;
        HfmConfig.CreateServerFile();
        // Each change reported by the watcher re-sends the config, and every player's own options,
        // to all online players.
        HfmConfig.Server.StartWatching(c -> {
            SendConfigToAllPlayers();
        });

        // Registered from inside the start handler, so join-time syncing only exists after a
        // server has started.
        PlayerEvent.PLAYER_JOIN.register(player -> {
            SendConfigToPlayer(player);
            SendPlayerTheirOptions(player);
        });
        SendConfigToAllPlayers();
        InformOfNuke(server);
    }

    static void InformOfNuke(MinecraftServer server) {
        var enforced = HfmConfig.GetServerData().server_enforced;
        // Logs only when the nuke flag is on and the enforced max charge equals
        // ItemHoleMaker.MaxChargesLimit().
        if(!enforced.hole_maker_nuke.value || enforced.hole_maker_max_charge.value != ItemHoleMaker.MaxChargesLimit())
            return;

        // Blacklist value 0 or 1 produces a log line; any other value logs nothing.
        int nukePermission = enforced.blacklist.hole_maker.value;
        if(nukePermission == 0)
            HFM.Log("Server has enabled the nuke for all players.");
        else if(nukePermission == 1)
            HFM.Log("Server has enabled the nuke for ops only.");
    }

    static void SendConfigToPlayer(class_3222 player) {
        ServerConfigData data = HfmConfig.GetServerData();
        S2CServerConfigSyncMessage message = new S2CServerConfigSyncMessage(data);
        NetworkManager.sendToPlayer(player, message);
    }

    static void SendConfigToAllPlayers() {
        //Maybe change to one packet instead of looping through all players
        ServerConfigData data = HfmConfig.GetServerData();
        S2CServerConfigSyncMessage message = new S2CServerConfigSyncMessage(data);
        // One config message is built and shared by all online players, and each player also gets
        // a separate message with their own options.
        Server.method_3760().method_14571().forEach(player -> {
            NetworkManager.sendToPlayer(player, message);
            SendPlayerTheirOptions(player);
        });
    }

    static void SendPlayerTheirOptions(class_3222 player) {
        PlayerOptionData data = PlayerOptionsData.GetFor(player);
        // Clamp is applied to the stored data object before the message is built, so the values
        // sent are the clamped ones.
        data.Clamp();
        S2CPlayerOptionsSyncMessage message = new S2CPlayerOptionsSyncMessage(data);
        NetworkManager.sendToPlayer(player, message);
    }
}
