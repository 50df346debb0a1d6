/*
 * Server config schema. The client limiters cap the values players may choose. The server-enforced
 * settings cover free dirt, torch light sources and return rate, throw logging, hole maker charge
 * and nuke, and a per-item access blacklist. Each setting is an IntValue, BoolValue or DoubleValue
 * with its own info text, so the JSON that ConfigData.ToJson writes documents itself. ClampValues
 * walks the groups, skipping any that are null, and brings each number into range, except that
 * blacklist entries are reset to 0 instead of clamped. FromBuffer rebuilds this type from the JSON
 * string that WriteToBuffer sends.
 */
package com.privatra.hole_filler_mod.config;

import com.privatra.hole_filler_mod.items.ItemHoleMaker;
import com.google.gson.Gson;

import java.io.Serializable;

import net.minecraft.class_9129;

public class ServerConfigData extends ConfigData {

    public ClientLimiters client_limiters = new ClientLimiters();

    public class ClientLimiters implements Serializable {
        public String info = "These values allow you to cap a clients max/min values.";
        public IntValue max_diameter = new IntValue(32, "The maximum diameter of a hole that can be filled. Min: 3, Max: 48, Default: 32.");
        public IntValue max_volume = new IntValue(2000, "The maximum volume of a hole that can be filled. Min: 1, Max: 10000, Default: 2000.");
        public IntValue max_undo_timer = new IntValue(120, "The maximum time in seconds that a player has to undo a fill. Min: 1, Max: 120, Default: 120.");
        public IntValue min_fill_speed = new IntValue(1, "The minimum speed at which a hole can be filled. (Blocks/Tick) Min: 1, Max: 120, Default: 1.");

        /**
         * Values are clamped to the nearest bound; for example, a max_diameter of 64 becomes 48
         * and 0 becomes 3, while an in-range 20 is left unchanged.
         */
        public void Clamp(){
            // Min 3, Max 48, Default 32
            max_diameter.value = Math.clamp(max_diameter.value, 3, 48);
            // Min 1, Max 10,000, Default 2,000.
            max_volume.value = Math.clamp(max_volume.value, 1, 10000); 
            // Min 1, Max 120, Default 120. (seconds)
            max_undo_timer.value = Math.clamp(max_undo_timer.value, 1, 120);
            // Min 1, Max 120, Default 1. (Blocks/Tick)
            min_fill_speed.value = Math.clamp(min_fill_speed.value, 1, 120);
        }
    }

    public ServerEnforced server_enforced = new ServerEnforced();

    public class ServerEnforced {
        public String info = "These values are specific-to and enforced by the server.";
        public BoolValue allow_free_dirt = new BoolValue(true, "Whether or not players can fill holes with dirt for free. Default: true.");
        public IntValue light_sources_per_torch = new IntValue(6, "The number of light sources that a torch can provide. Min: 1, Max: 128, Default: 6.");
        public DoubleValue torch_return_rate = new DoubleValue(0.7, "The rate at which torches return to the player. Min: 0, Max: 1, Default: 0.7.");
        public BoolValue log_throws = new BoolValue(true, "Whether or not to log thrown Hole Fillers.");
        /**
         * The info text gives the radius as charge * 2; the thrown maker's radius is (charge + 1) * 2,
         * so the default of 8 gives a radius of 18.
         */
        public IntValue hole_maker_max_charge = new IntValue(8, "The maximum charge that a hole maker can build up. Radius is charge * 2. Min: 1, Max: "+ItemHoleMaker.MaxChargesLimit()+", Default: 8.");
        /**
         * The info text is built once, when the object is created, from ItemHoleMaker's static
         * values; the radius shown is twice NukeCharge().
         */
        public BoolValue hole_maker_nuke = new BoolValue(true, "Whether or not the hole maker can nuke. (Charge for "+ItemHoleMaker.NukeChargeSeconds()+" seconds). Radius is "+(2*ItemHoleMaker.NukeCharge())+". Note: max_charge must also be maxed.");

        public class Blacklist {
            public String info = "Determine who these items are available to. [-1]-Disabled, [0]-All, [1]-OP (requires OP Level 2)";

            public IntValue hf = new IntValue(0, "Whether or not to include the hole filler.");
            public IntValue hf_choice = new IntValue(0, "Whether or not to include the hole filler choice.");
            public IntValue hf_choice_slice = new IntValue(0, "Whether or not to include the hole filler choice slice.");
            public IntValue hf_smart = new IntValue(0, "Whether or not to include the hole filler smart.");
            public IntValue hf_water = new IntValue(0, "Whether or not to include the hole filler water.");
            public IntValue hf_lava = new IntValue(0, "Whether or not to include the hole filler lava.");
            public IntValue hf_light_and_dark = new IntValue(0, "Whether or not to include the hole filler light and dark.");

            public IntValue inventory_sync = new IntValue(0, "Whether or not to include inventory synchronization.");
            public IntValue hole_maker = new IntValue(0, "Whether or not to include the hole maker.");
            
            /**
             * Out-of-range entries fall back to 0 (all players) instead of the nearest bound; for
             * example, 5 becomes 0, not 1, and -4 becomes 0, not -1.
             */
            public void Clamp(){
                // Min: -1, Max: 1, so if value is less than -1 or greater than 1, set to 0
                hf.value = (OutOfRange(hf.value)) ? 0 : hf.value;
                hf_choice.value = (OutOfRange(hf_choice.value)) ? 0 : hf_choice.value;
                hf_choice_slice.value = (OutOfRange(hf_choice_slice.value)) ? 0 : hf_choice_slice.value;
                hf_smart.value = (OutOfRange(hf_smart.value)) ? 0 : hf_smart.value;
                hf_water.value = (OutOfRange(hf_water.value)) ? 0 : hf_water.value;
                hf_lava.value = (OutOfRange(hf_lava.value)) ? 0 : hf_lava.value;
                hf_light_and_dark.value = (OutOfRange(hf_light_and_dark.value)) ? 0 : hf_light_and_dark.value;
                inventory_sync.value = (OutOfRange(inventory_sync.value)) ? 0 : inventory_sync.value;
                hole_maker.value = (OutOfRange(hole_maker.value)) ? 0 : hole_maker.value;
            }

            /**
             * True only outside [-1, 1], so -1, 0 and 1 pass unchanged.
             */
            boolean OutOfRange(int value){
                return (value < -1) || (value > 1);
            }
        }
        public Blacklist blacklist = new Blacklist();

        /**
         * The charge's upper bound is ItemHoleMaker.MaxChargesLimit(), the same value printed in
         * its info text; for example, a charge of 0 becomes 1.
         */
        public void Clamp(){
            // Min: 1, Max: 128, Default: 6
            light_sources_per_torch.value = Math.clamp(light_sources_per_torch.value, 1, 128);
            // Min: 0, Max: 1, Default: 0.7
            torch_return_rate.value = Math.clamp(torch_return_rate.value, 0.0, 1.0);
            // Min: 1, Max: hole maker charge limit, Default: 8
            hole_maker_max_charge.value = Math.clamp(hole_maker_max_charge.value, 1, ItemHoleMaker.MaxChargesLimit());
            // Make sure blacklist is not null
            if (blacklist != null) blacklist.Clamp();
        }
    }

    /**
     * Each group is skipped when it is null, for example when the JSON set it to null, so clamping
     * never fails on a partial file.
     */
    public void ClampValues(){
        if (client_limiters != null) client_limiters.Clamp();
        if (server_enforced != null) server_enforced.Clamp();
    }

    /**
     * Hides ConfigData.FromBuffer so that the JSON is read back as ServerConfigData, including its
     * groups.
     */
    public static ServerConfigData FromBuffer(class_9129 buffer){
        String json = buffer.method_19772();
        Gson gson = new Gson();
        return gson.fromJson(json, ServerConfigData.class);
    }
}
