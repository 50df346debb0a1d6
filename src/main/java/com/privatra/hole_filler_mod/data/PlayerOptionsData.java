/*
 * Keeps a record of options for each player, keyed by UUID, in a class_18 object that is
 * registered through TYPE and encoded with CODEC. Static helpers turn a class_3222 player into its
 * record: get fetches the object through the class_3218 level's method_17983 store, and
 * GetOrCreate adds a default PlayerOptionData on the first lookup. Each setter changes a field on
 * the record, then calls method_80 through SetDirty. The server-side setters also send an S2C
 * message so the client copy matches. Players that are not class_3222 get null, 0 or false, or no
 * action at all.
 */
package com.privatra.hole_filler_mod.data;

import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.PlayerOptionData;
import com.privatra.hole_filler_mod.data_types.PlayerOptionsPushData;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsBase;
import com.privatra.hole_filler_mod.network.S2CMakerChargeSync;
import com.privatra.hole_filler_mod.network.S2CPlayerOptionsSyncMessage;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.architectury.networking.NetworkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4284;
import net.minecraft.class_4844;

public class PlayerOptionsData extends class_18 {

    public static final String DATA_NAME = "hole_filler_mod_player_options_data";

    /**
     * Owned by this object: both constructors create a new HashMap, so later additions never touch
     * the map passed to the decoding constructor.
     */
    private Map<UUID, PlayerOptionData> playerOptions = new HashMap<>();

    /**
     * Encodes the map under "PlayerOptions", using class_4844.field_41525 for the UUID keys and
     * PlayerOptionData.CODEC for the values. Decoding goes through the constructor that copies the
     * map.
     */
    public static final Codec<PlayerOptionsData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.unboundedMap(class_4844.field_41525, PlayerOptionData.CODEC).fieldOf("PlayerOptions").forGetter(PlayerOptionsData::getPlayerOptions)
            ).apply(instance, PlayerOptionsData::new));

    /**
     * Returns the live map, which CODEC reads when encoding.
     */
    public Map<UUID, PlayerOptionData> getPlayerOptions() {
        return playerOptions;
    }

    public PlayerOptionsData(Map<UUID, PlayerOptionData> playerOptions) {
        this.playerOptions = new HashMap<>(playerOptions);
    }

    public PlayerOptionsData() {
        this.playerOptions = new HashMap<UUID, PlayerOptionData>();
    }

    /**
     * Ties DATA_NAME, the empty constructor used for a new object, CODEC and
     * class_4284.field_19216 together; get passes this to method_17924.
     */
    public static final class_10741<PlayerOptionsData> TYPE = new class_10741<>(
            DATA_NAME,
            PlayerOptionsData::new,
            PlayerOptionsData.CODEC,
            class_4284.field_19216
    );

    /**
     * Only a class_3218 level yields data; any other class_1937 gives null.
     */
    public static PlayerOptionsData get(class_1937 world) {
        if (world instanceof class_3218 serverLevel) {
            return serverLevel.method_17983().method_17924(TYPE);
        }
        return null;
    }

    public static PlayerOptionsData create() {
        return new PlayerOptionsData();
    }

    /**
     * Finds the data through the player's method_51469 level and returns the record for
     * method_5667, creating it if it is absent.
     */
    public static PlayerOptionData GetFor(class_3222 player) {
        PlayerOptionsData data = get(player.method_51469());
        return data.GetOrCreate(player.method_5667());
    }

    /**
     * Returns the option object for the given type from the player's record, or null when the
     * player is not a class_3222.
     */
    public static FillerOptionsBase GetOptionsFor(class_1657 player, FillerType type) {
        if (player instanceof class_3222 sPlayer) {
            PlayerOptionData data = GetFor(sPlayer);
            return data.GetByType(type);
        } else {
            return null;
        }
    }

    /**
     * The first lookup for a UUID stores a default PlayerOptionData and calls method_80 so the new
     * entry is marked. Later lookups return that same instance, so changes made on it go straight
     * into the stored map.
     */
    PlayerOptionData GetOrCreate(UUID uuid) {
        if (playerOptions.containsKey(uuid)) {
            return playerOptions.get(uuid);
        } else {
            PlayerOptionData data = new PlayerOptionData();
            playerOptions.put(uuid, data);
            method_80();
            return data;
        }
    }

    /**
     * Fetches the data for the level and calls method_80. The setters call this after editing a
     * record from GetFor, since editing a record marks nothing by itself.
     */
    static void SetDirty(class_1937 level) {
        var data = PlayerOptionsData.get(level);
        data.method_80();
    }

    /**
     * Stores the particle setting; unlike the two setters that send messages, nothing is sent back
     * to the player.
     */
    public static void SetShowParticlesFromClient(class_1657 player, boolean newVal) {
        if (player instanceof class_3222 sPlayer) {
            PlayerOptionData data = GetFor(sPlayer);
            data.showParticles = newVal;
            SetDirty(player.method_73183());
        } else {
            return; // If the player is not a ServerPlayer, do not proceed.
        }
    }

    /**
     * Loads pushData.data into the option object chosen by pushData.type, then marks the data
     * dirty; no message is sent.
     */
    public static void SetTypeFromClient(class_1657 player, PlayerOptionsPushData pushData) {
        if (player instanceof class_3222 sPlayer) {
            PlayerOptionData data = GetFor(sPlayer);
            data.GetByType(pushData.type).Load(pushData.data);
            SetDirty(player.method_73183());
        } else {
            return; // If the player is not a ServerPlayer, do not proceed.
        }
    }

    /**
     * Does the same load as SetTypeFromClient, then sends the whole record in an
     * S2CPlayerOptionsSyncMessage.
     */
    public static void SetTypeFromServer(class_1657 player, PlayerOptionsPushData pushData) {
        if (player instanceof class_3222 sPlayer) {
            var data = GetFor(sPlayer);
            data.GetByType(pushData.type).Load(pushData.data);
            SetDirty(player.method_73183());

            S2CPlayerOptionsSyncMessage message = new S2CPlayerOptionsSyncMessage(data);
            NetworkManager.sendToPlayer(sPlayer, message);
        } else {
            return; // If the player is not a ServerPlayer, do not proceed.
        }
    }

    /**
     * Stores newVal as makerCharge with no range check, marks the data dirty, and sends only the
     * new value in an S2CMakerChargeSync.
     */
    public static void SetCharge(class_1657 player, int newVal) {
        if (player instanceof class_3222 sPlayer) {
            var data = GetFor(sPlayer);
            data.makerCharge = newVal;
            SetDirty(player.method_73183());

            S2CMakerChargeSync message = new S2CMakerChargeSync(newVal);
            NetworkManager.sendToPlayer(sPlayer, message);
        } else {
            return; // If the player is not a ServerPlayer, do not proceed.
        }
    }

    /**
     * For a class_3222 player, a first call also creates a default record through GetFor.
     */
    public static int GetCharge(class_1657 player) {
        if (player instanceof class_3222 sPlayer) {
            var data = GetFor(sPlayer);
            return data.makerCharge;
        } else {
            return 0; // If the player is not a ServerPlayer, return 0 as default.
        }
    }

    public static boolean GetParticles(class_1657 player) {
        if (player instanceof class_3222 sPlayer) {
            var data = GetFor(sPlayer);
            return data.showParticles;
        } else {
            return false; // If the player is not a ServerPlayer, return false as default.
        }
    }

}
