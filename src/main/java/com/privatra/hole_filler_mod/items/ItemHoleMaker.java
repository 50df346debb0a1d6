/*
 * Fires a projectile whose strength, counted in "charges", is paid from a per-player catalyst
 * energy pool that is refilled by consuming items listed in MakerTable. A plain use spends one
 * charge and fires at once. Using with control held, as reported by KeyStateTracker, starts a held
 * use: method_7852 reports the growing charge, and method_7840 turns the held time into charges
 * through GetCharges when the use ends. Using while sneaking stores catalyst on each method_7852
 * call. TakeEnergy pays for a shot from stored energy first and then from inventory items. Fire
 * writes the charge count into the stack's tag before spawning EntityThrowableHoleMaker.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.client.ModifierKeys;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.config.ServerConfigData;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.data_types.IShowTooltip;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleMaker;
import com.privatra.hole_filler_mod.network.KeyStateTracker;
import com.privatra.hole_filler_mod.util.IH;
import com.privatra.hole_filler_mod.util.MakerTable;
import com.privatra.hole_filler_mod.util.Permissions;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ItemHoleMaker extends class_1811 implements IShowTooltip {

    /**
     * Charge count used for a nuke shot; it exceeds MaxChargesLimit, so method_7840 shows the nuke
     * message when TakeEnergy returns it in full.
     */
    public static int NukeCharge() { return 20; }
    //Time needed to hold for nuke (if nuke available)
    public static int NukeChargeSeconds() { return 10; }

    /**
     * Read from the server config on every call; IsNukeAvailable also requires this to equal
     * MaxChargesLimit (8).
     */
    public static int MaxCharges() { return HfmConfig.GetServerData().server_enforced.hole_maker_max_charge.value; }
    public static int MaxChargesLimit() { return 8; }

    /**
     * Held-time bounds for GetCharges, in the same units as 20 * NukeChargeSeconds: under 5 gives
     * one charge, and 5 to 30 is passed to H.Map with the range 2 to MaxCharges.
     */
    static int StartTime() { return 5; }
    static int MaxTime() { return 30; }

    public ItemHoleMaker(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * Ends a held use. Nothing fires when control is not held or the player sneaks, so a sneaking
     * use only stores catalyst.
     */
    public boolean method_7840(class_1799 stack, class_1937 level, class_1309 entity, int timeLeft) {
        if (entity instanceof class_1657 player) {
            if (level instanceof class_3218) {
                if(!KeyStateTracker.isControlDown(player)) { return false; }
                if (player.method_5715()) {
                    return false;
                }
                // method_7881 always returns 72000, so this difference is how long the use was
                // held.
                int time = method_7881(stack, entity) - timeLeft;
                int charges = GetCharges(time);
                // May come back lower than requested when catalyst runs out, and Fire is still
                // called with that value; Fire does nothing when it is zero or less.
                int newCharge = TakeEnergy(player, charges);
                if (newCharge <= 0) {
                    player.method_7353(class_2561.method_43470("Not enough Catalyst"), true);
                }else {
                    if(newCharge > MaxCharges()) {
                        player.method_7353(class_2561.method_43470(H.GetNukeMessage()), true);
                    }else {
                        player.method_7353(class_2561.method_43470("Charge: " + newCharge + " / " + MaxCharges()), true);
                    }
                }
                Fire(player, stack, newCharge);
            }
            FireAudio(level, player);
            return true;
        }
        return false;
    }

    /**
     * Example with the nuke enabled: time 250 is over 20 * 10 = 200 and gives 20 charges, while
     * time 3 is under StartTime and gives 1.
     */
    static int GetCharges(int time) {
        if (time > 20 * ItemHoleMaker.NukeChargeSeconds() && IsNukeAvailable()) {
            return ItemHoleMaker.NukeCharge();
        }else {
            if (time < StartTime()) {
                return 1;
            }else {
                return H.Map(time, StartTime(), MaxTime(), 2, MaxCharges(), true);
            }
        }
    }

    /**
     * Control or sneaking starts a held use so that method_7852 and method_7840 handle the shot or
     * the storing; otherwise one charge is paid and fired right away, without a held use.
     */
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        if (level.method_8608()) { return class_1269.field_5812; }

        if(KeyStateTracker.isControlDown(player)) {
            player.method_6019(hand);
            player.method_7353(class_2561.method_43470("Charging"), true);
        }else {
            if (player.method_5715()) {
                player.method_6019(hand);
                player.method_7353(class_2561.method_43470("Storing Catalyst"), true);
            }else {
                class_1799 stack = player.method_5998(hand);
                int newCharge = TakeEnergy(player, 1);
                if (newCharge > 0) {
                    Fire(player, stack, newCharge);
                    FireAudio(level, player);
                }else {
                    player.method_7353(class_2561.method_43470("Not enough Catalyst"), true);
                }
            }
        }

        return class_1269.field_5812;
    }

    /**
     * Runs during a held use with the remaining duration. While sneaking, each call stores at most
     * one item's worth of catalyst.
     */
    @Override
   public void method_7852(class_1937 level, class_1309 livingEntity, class_1799 stack, int remainingUseDuration) {
        if (level.method_8608()) {
            super.method_7852(level, livingEntity, stack, remainingUseDuration);
            return;
        }

        if (livingEntity instanceof class_1657 player) {
            int time = method_7881(stack, livingEntity) - remainingUseDuration;
            if (player.method_5715()) {
                StoreEnergy(level, player, stack);
            }else {
                if (KeyStateTracker.isControlDown(player)) {
                    // Comparing against one step earlier makes the charge message appear only when
                    // the count changes, not on every call.
                    int prevTime = time - 1;
                    int prevCharges = GetCharges(prevTime);
                    int charges = GetCharges(time);
                    // Example: with NukeChargeSeconds 10, the "Nuke Charged" message replaces the
                    // count once time reaches 200.
                    if (time >= 20 * ItemHoleMaker.NukeChargeSeconds() && IsNukeAvailable()) {
                        player.method_7353(class_2561.method_43470("Nuke Charged"), true);
                    }else {
                        if (charges != prevCharges) {
                            player.method_7353(class_2561.method_43470("Charge: " + charges + " / " + MaxCharges()), true);
                        }
                    }
                }
            }
        }

        super.method_7852(level, livingEntity, stack, remainingUseDuration);
    }

    /**
     * The "charges" tag is written before the projectile is built from this same stack; nothing
     * fires when the player's level is not a class_3218.
     */
    void Fire(class_1657 player, class_1799 stack, int charges) {
        if (charges <= 0) {
            return;
        }
        if (player.method_73183() instanceof class_3218 sLevel) {
            H.UpdateTag(stack, "charges", charges);
             class_1676.method_61549(EntityThrowableHoleMaker::new, sLevel, stack, player, 0.0F,
                     ItemFillerBase.PROJECTILE_SHOOT_POWER, 1.0F);
        }
    }

    /**
     * The pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1), so it ranges from 0.5 at r = 0 down
     * toward about 0.333.
     */
    void FireAudio(class_1937 level, class_1657 player) {
        Random random = new Random();
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14873, class_3419.field_15254, 0.15F,
                0.4F / (random.nextFloat() * 0.4F + 0.8F));
    }

    /**
     * Each call consumes at most one item: the first chargeable in list order whose energy fits
     * the free space. For example, with 10 units free, an item worth 15 is skipped, so the pool
     * never goes past MAX_ENERGY here.
     */
    void StoreEnergy(class_1937 level, class_1657 player, class_1799 stack) {

        if (level.method_8608()) {
            return;
        }

        // With the player's field_7477 flag set, the pool is filled to MAX_ENERGY and no items are
        // taken.
        if (player.method_31549().field_7477) {
            PlayerOptionsData.SetCharge(player, MakerTable.MAX_ENERGY);
            return;
        }else {
            List<class_1792> chargeables = MakerTable.GetChargeables();
            int playerStoredEnergy = PlayerOptionsData.GetCharge(player);
            int spaceAvailable = MakerTable.MAX_ENERGY - playerStoredEnergy;

            for (class_1792 item : chargeables) {
                int energy = MakerTable.GetEnergy(item);
                if (energy > spaceAvailable) {
                    continue;
                }

                if (IH.TakeFromPlayer(player, item)) {
                    PlayerOptionsData.SetCharge(player, playerStoredEnergy + energy);
                    return;
                }
            }

        }
    }

    /**
     * Returns the charge actually paid for. With the field_7477 flag set, the shot is free and the
     * stored pool is untouched.
     */
    int TakeEnergy(class_1657 player, int targetCharge) {
        if (player.method_31549().field_7477) {
            return targetCharge;
        }

        int playerStoredEnergy = PlayerOptionsData.GetCharge(player);
        int energyNeeded = MakerTable.GetEnergyCost(targetCharge);
        int originalEnergyNeeded = energyNeeded;

        // Stored energy pays alone only when it is strictly greater than the cost; otherwise all
        // of it is counted toward the cost and items make up the rest.
        if(playerStoredEnergy > energyNeeded) {
            PlayerOptionsData.SetCharge(player, playerStoredEnergy - energyNeeded);
            return targetCharge;
        }

        energyNeeded -= playerStoredEnergy;

        List<class_1792> chargeables = MakerTable.GetChargeables();
        for (int i = 0; i < chargeables.size(); i++) {
            class_1792 item = chargeables.get(i);

            int energy = MakerTable.GetEnergy(item);
            if (IH.TakeFromPlayer(player, item)) {
                // Stepping back retries the same item type, so each type is drained before the
                // next one in the list is tried.
                i--;
                energyNeeded -= energy;
                if (energyNeeded <= 0) {
                    break;
                }
            }
        }

        // Surplus from the last item becomes the new pool. Example: cost 8 with 3 stored leaves 5
        // needed; two items worth 4 bring it to -3, so 3 is stored and the full charge is
        // returned.
        if (energyNeeded <= 0) {
            int extra = Math.abs(energyNeeded);
            PlayerOptionsData.SetCharge(player, extra);
            return targetCharge;
        }else {
            // On a shortfall, everything consumed (the stored pool plus any items taken) buys the
            // largest charge MakerTable allows, and the pool is emptied.
            int energyTaken = originalEnergyNeeded - energyNeeded;
            int charge = MakerTable.GetMaxChargeFromEnergy(energyTaken);
            PlayerOptionsData.SetCharge(player, 0);
            return charge;
        }
    }

    /**
     * The nuke needs both the config flag and a maximum charge exactly equal to MaxChargesLimit.
     */
    static boolean IsNukeAvailable() {
        ServerConfigData.ServerEnforced data = HfmConfig.GetServerData().server_enforced;
        return data.hole_maker_nuke.value && data.hole_maker_max_charge.value == ItemHoleMaker.MaxChargesLimit();
    }

        /**
         * Returns at once unless H.IsClient() holds, because the stats use the locally cached
         * LocalPlayerOptions copy. Shift alone shows stats, control alone shows usage, both show
         * the fixed table, and neither shows the hints.
         */
        @Override
        public void appendHoverText(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
            if (!H.IsClient()) {
                return;
            }

            String color = "§c";
            String grey = "§7";

            if(ModifierKeys.isShiftDown() && !ModifierKeys.isControlDown()) {
                // Example: makerCharge 250 with MAX_ENERGY 1000 shows 25%.
                int percent = Math.round(((float) LocalPlayerOptions.Data.makerCharge / (float) MakerTable.MAX_ENERGY) * 100);
                String percentText = " " + grey + "(" + percent + "%)";
                tooltipComponents.add(class_2561.method_43470("Catalyst: " + color + LocalPlayerOptions.Data.makerCharge + percentText));
                int maxCharge = MakerTable.GetMaxChargeFromEnergy(LocalPlayerOptions.Data.makerCharge);
                tooltipComponents.add(class_2561.method_43470("Max. Charge Available: " + color + maxCharge));
            }else if (ModifierKeys.isControlDown() && !ModifierKeys.isShiftDown()) {
                tooltipComponents.add(class_2561.method_43470(grey + "- Normal: Use"));
                tooltipComponents.add(class_2561.method_43470(grey + "- Charge: Control + Use"));
                tooltipComponents.add(class_2561.method_43470(grey + "- Store Catalyst: Shift + Hold Use"));
                tooltipComponents.add(class_2561.method_43470(grey + "Does what it says on the tin ;)"));
            }else if (ModifierKeys.isControlDown() && ModifierKeys.isShiftDown()) {
                tooltipComponents.add(class_2561.method_43470(color + "Charge | Catalyst | " + "Radius | " + "Destruction "));
                tooltipComponents.add(class_2561.method_43470("§7-----------------------------------------"));
                tooltipComponents.add(class_2561.method_43470("   1     |     1      |    4     |      268    "));
                tooltipComponents.add(class_2561.method_43470("   2     |     3      |    6     |      904    "));
                tooltipComponents.add(class_2561.method_43470("   3     |     8      |    8     |    2,144    "));
                tooltipComponents.add(class_2561.method_43470("   4     |    15     |   10     |    4,188    "));
                tooltipComponents.add(class_2561.method_43470("   5     |    27     |   12     |    7,276    "));
                tooltipComponents.add(class_2561.method_43470("   6     |    42     |   14     |   11,508    "));
                tooltipComponents.add(class_2561.method_43470("   7     |    64     |   16     |   17,184    "));
                tooltipComponents.add(class_2561.method_43470("   8     |    91     |   18     |   24,404    "));
                tooltipComponents.add(class_2561.method_43470("  20    |  1000    |   40     |  268,000    "));
            } else {
                tooltipComponents.add(class_2561.method_43470("Hold" + color + " 'Shift'§r for stats."));
                tooltipComponents.add(class_2561.method_43470("Hold§7" + " 'Control'§r for info."));
                tooltipComponents.add(class_2561.method_43470("Hold" + color + " 'Shift'§r +§7 'Control'§r for table."));
            }

            // The disabled notice is added whichever modifier keys are held.
            boolean disabled = Permissions.IsHoleMakerDisabled();
            if (disabled) {
                tooltipComponents.add(class_2561.method_43470("§4Disabled by Server"));
            }
        }

    public Predicate<class_1799> method_19268() {
        return (candidate) -> {
            // Accepts a candidate only when its method_7960() is true.
            return candidate.method_7960();
        };
    }

    public int method_24792() {
        return 150;
    }

    /**
     * Aims the projectile using the shooter's two rotation values, with angle added to the second,
     * and zero for the next argument.
     */
    protected void method_7763(class_1309 shooter, class_1676 projectile, int index, float velocity, float inaccuracy, float angle, class_1309 target) {
        projectile.method_24919(shooter, shooter.method_36455(), shooter.method_36454() + angle, 0.0F, velocity, inaccuracy);
    }

    /**
     * This fixed value is the starting point that remainingUseDuration and timeLeft count down
     * from in the held-time calculations.
     */
    public int method_7881(class_1799 stack, class_1309 entity) {
        return 72000;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

}
