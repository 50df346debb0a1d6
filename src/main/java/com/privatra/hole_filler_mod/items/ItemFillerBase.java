/*
 * The base item for throwable hole fillers, where fillerType decides the projectile class, the
 * permission, the settings menu and the tooltip. Using the item in the air goes through UseAlt,
 * and using it on a block goes through UseOnAlt. Both return at once on the client, open the
 * settings menu when Control is held, and run UseChecks (permission, then required block). Only
 * UseAlt spawns a projectile, which GetEntitySupplier picks. GetRequiredBlockItemForPlacement and
 * OnShiftClick are hooks that do nothing here.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.client.ModifierKeys;
import com.privatra.hole_filler_mod.container.FillerMenuProvider;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.IShowTooltip;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsBase;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerBase;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerChoice;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerDark;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerLava;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerLight;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerSimple;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerSlice;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerSmart;
import com.privatra.hole_filler_mod.entity.EntityThrowableHoleFillerWater;
import com.privatra.hole_filler_mod.network.KeyStateTracker;
import com.privatra.hole_filler_mod.util.FillerInfo;
import com.privatra.hole_filler_mod.util.IH;
import com.privatra.hole_filler_mod.util.Permissions;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ItemFillerBase extends class_1792 implements IShowTooltip {
    /**
     * The speed argument passed to the projectile spawn call in UseAlt.
     */
    public static float PROJECTILE_SHOOT_POWER = 1.5f;

    protected FillerType fillerType;

    public ItemFillerBase(class_1792.class_1793 properties, FillerType _fillerType) {
        super(properties);
        fillerType = _fillerType;
    }

    @Override
    public class_1269 method_7884(class_1838 useContext) {
        // Block use forwards the player, level, clicked position and stack to UseOnAlt.
        return UseOnAlt(useContext.method_8036(), useContext.method_8045(), useContext.method_8037(), useContext.method_8041());
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand) {
        // Air use passes the held stack and class_1799.field_8037 (the empty stack) as packStack.
        // The empty stack is not an ItemPack, so the required block must then be in the inventory
        // unless the player is in creative.
        return UseAlt(world, playerEntity, playerEntity.method_5998(hand), class_1799.field_8037);
    }

    /**
     * When packStack holds an ItemPack, a required block can also come from that pack's sync
     * container.
     */
    public class_1269 UseAlt(class_1937 level, class_1657 player, class_1799 stack, class_1799 packStack) {

        // The client returns field_5812 (success) and does nothing else; the throw and its checks
        // run on the server.
        if(level.method_8608())
            return class_1269.field_5812;

        // Sneaking returns field_5811 (pass) without throwing.
        if(player.method_5715())
            return class_1269.field_5811;

        // Control opens the settings menu for this stack and filler type, and returns without
        // throwing.
        if(KeyStateTracker.isControlDown(player)) {
            if(level instanceof class_3218 serverLevel) {
                player.method_17355(new FillerMenuProvider(stack, fillerType));
            }
            return class_1269.field_5811;
        }

        // UseChecks has already sent the player its message when it fails.
        if(!UseChecks(level, player, stack, packStack))
            return class_1269.field_5811;

        // The projectile is spawned only on a class_3218 level; the throw sound follows it.
        if(level instanceof class_3218 serverLevel) {
            // GetEntitySupplier picks the projectile class from fillerType.
            class_1676.method_61549(this::GetEntitySupplier, serverLevel, stack, player, 0f, PROJECTILE_SHOOT_POWER, 1.0f);
        }

        Random random = new Random();
        // Plays at volume 0.15. The pitch is 0.4 divided by a value from 0.8 up to just under 1.2,
        // so it falls in the range (0.333, 0.5]. For example, a random value of 0.5 gives 0.4/1.0
        // = 0.4.
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14873, class_3419.field_15254, 0.15F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        return class_1269.field_5812;
    }

    public class_1269 UseOnAlt(class_1657 player, class_1937 level, class_2338 pos, class_1799 stack) {
        if(level.method_8608())
            return class_1269.field_5812;

        // Sneaking on a block goes to the OnShiftClick hook instead of the checks.
        if(player.method_5715()) {
            return OnShiftClick(player, level, pos, stack);
        }
        // Unlike UseAlt, opening the menu here does not end the method, so UseChecks still runs
        // afterwards.
        if(KeyStateTracker.isControlDown(player)) {
            if(level instanceof class_3218 serverLevel) {
                player.method_17355(new FillerMenuProvider(stack, fillerType));
            }
        }
        // packStack is null here, so only creative mode or the inventory can satisfy a required
        // block. Both outcomes return field_5811, so using the item on a block never throws it.
        if(!UseChecks(level, player, stack, null))
            return class_1269.field_5811;

        return class_1269.field_5811;
    }

    /**
     * A hook for subclasses; the base version only returns field_5811.
     */
    class_1269 OnShiftClick(class_1657 player, class_1937 level, class_2338 pos, class_1799 stack) {
        return class_1269.field_5811;
    }

    boolean UseChecks(class_1937 level, class_1657 player, class_1799 stack, class_1799 packStack) {
        // Permission is checked before the required block. Messages go to the action bar because
        // the second argument is true.
        if(!CheckPermission(player)) {
            player.method_7353(class_2561.method_43470("§bYou do not have permission to use this item."), true);
            return false;
        }
        class_1792 requiredBlock = GetRequiredBlockItemForPlacement(player);
        // A null required block skips this check. Otherwise the message names the missing block.
        if(requiredBlock != null && !HasItemForPlacement(player, packStack)) {
            player.method_7353(class_2561.method_43470("§bYou do not have the required block to place this item. (" + requiredBlock.method_63680().getString() + ")"), true);
            return false;
        }
        return true;
    }

    /**
     * The base filler needs no block; a subclass returns an item here to demand one.
     */
    class_1792 GetRequiredBlockItemForPlacement(class_1657 player) {
        return null;
    }

    boolean HasItemForPlacement(class_1657 player, class_1799 packStack) {
        // Checked in order: creative mode, no required block, the player's inventory, then the
        // pack's sync container. The first match returns true.
        if(player != null && player.method_31549().field_7477)
            return true;
        class_1792 requiredBlock = GetRequiredBlockItemForPlacement(player);
        if(requiredBlock == null)
            return true;

        if(player != null && IH.PlayerHas(player, requiredBlock))
            return true;
        if(packStack != null && packStack.method_7909() instanceof ItemPack) {
            class_1263 inv = ((ItemPack)packStack.method_7909()).GetSyncContainer(player.method_73183(), packStack);
            return IH.Has(inv, requiredBlock, false);
        }
        return false;
    }

    @Override
    public void appendHoverText(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {

        // The tooltip reads client key states and local options, so it is built only on the
        // client.
        if(!H.IsClient())
            return;

        // Shift takes priority over Control; with neither held, the hints for both keys are shown.
        if (ModifierKeys.isShiftDown()) {
            Extra(stack, context, tooltipComponents, tooltipFlag);
        } else if (ModifierKeys.isControlDown()) {
            tooltipComponents.add(class_2561.method_43470("§7- Control + Use: Open settings."));
            tooltipComponents.add(class_2561.method_43470("§7- Right Click a Curing Block 3 times to instantly cure a filled hole."));
        } else {
            String color = FillerInfo.GetColor(fillerType);
            tooltipComponents.add(class_2561.method_43470("Hold" + color + " 'Shift'§r for stats."));
            tooltipComponents.add(class_2561.method_43470("Hold§7 'Control'§r for info."));
        }

        // The "Disabled" line is appended after whichever branch ran.
        boolean isDisabled = Permissions.IsDisabledFor(fillerType);

        if(isDisabled)
            tooltipComponents.add(class_2561.method_43470("§4Disabled"));
    }

    public void Extra(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // Diameter and volume come from the client's local options for this filler type, not from
        // the stack.
        FillerOptionsBase options = LocalPlayerOptions.Get(fillerType);

        String color = FillerInfo.GetColor(fillerType);
        tooltipComponents.add(class_2561.method_43470("Diameter: ").method_27693(color + options.diameter));
        tooltipComponents.add(class_2561.method_43470("Max Volume: ").method_27693(color + options.volume));
    }

    public boolean CheckPermission(class_1657 player) {
        // Permissions decides per player and per filler type.
        return Permissions.EnabledFor(player, fillerType);
    }

    protected EntityThrowableHoleFillerBase GetEntitySupplier(class_3218 level, class_1309 entity, class_1799 stack) {
        EntityThrowableHoleFillerBase projectile;

        // Any filler type without its own case, including the one this default stands for, gets a
        // Simple projectile.
        switch (fillerType) {
            default -> { projectile = new EntityThrowableHoleFillerSimple(level, entity, stack);}
            case Choice -> {projectile = new EntityThrowableHoleFillerChoice(level, entity, stack);}
            case Smart -> {projectile = new EntityThrowableHoleFillerSmart(level, entity, stack);}
            case Water -> {projectile = new EntityThrowableHoleFillerWater(level, entity, stack);}
            case Lava -> {projectile = new EntityThrowableHoleFillerLava(level, entity, stack);}
            case Light -> {projectile = new EntityThrowableHoleFillerLight(level, entity, stack);}
            case Dark -> {projectile = new EntityThrowableHoleFillerDark(level, entity, stack);}
            case Slice -> {projectile = new EntityThrowableHoleFillerSlice(level, entity, stack);}
        }
        return projectile;
    }
}
