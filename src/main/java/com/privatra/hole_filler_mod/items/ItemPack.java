/*
 * Implements the throwable pack item, which stores hole fillers in a PackInventory and acts
 * through whichever one is selected. On the server, a right click in the air reads Control, Alt
 * and sneak state to cycle the selection, open the pack menu, open the filler's menu, or throw the
 * filler. Clicking a block hands the filler to its own block-use logic and then writes the filler
 * stack back into the pack. Pack slot 8 is read as the inventory sync slot.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.client.ModifierKeys;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.container.FillerMenuProvider;
import com.privatra.hole_filler_mod.container.PackProvider;
import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.data.PackInventory;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.IShowTooltip;
import com.privatra.hole_filler_mod.network.KeyStateTracker;
import com.privatra.hole_filler_mod.util.FillerInfo;
import com.privatra.hole_filler_mod.util.Permissions;

import java.util.List;

import net.minecraft.class_11566;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class ItemPack extends class_1792 implements IShowTooltip {

    public ItemPack(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * Returns success on both sides, but only the server runs one of four branches, and those
     * branches exclude each other.
     */
    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 packStack = player.method_5998(hand);

        // The client stops here; the key state below is read only on the server.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        // Modifier keys decide between cycling fillers, opening the pack and opening the filler UI
        boolean controlDown = KeyStateTracker.isControlDown(player);
        boolean shiftDown = player.method_5715();
        boolean altDown = KeyStateTracker.isAltDown(player);

        // The flags are tested in this order, so overlaps resolve by it. Control+Shift without Alt
        // cycles backwards. Any other combination, such as Alt alone or Control+Alt, falls through
        // to throwing the filler.
        boolean changeFiller = controlDown && !altDown;
        boolean openUI = shiftDown && !controlDown  && !altDown;
        boolean openFillerUI = controlDown && shiftDown  && altDown;

        if(changeFiller) {
            PackInventory packInv = PackInventory.FromPlayer(player);
            class_1799 beforeChange = packInv.GetSelectedStack();
            // Sneaking reverses the direction. The candidate selectedIndex+dir is passed with that
            // direction, and whatever slot ConfirmOrGetNextAvailableSlot returns becomes the
            // selection.
            int dir = player.method_5715() ? -1 : 1;
            packInv.selectedIndex = packInv.ConfirmOrGetNextAvailableSlot(packInv.selectedIndex+dir, dir);
            packInv.method_5431();
            class_1799 afterChange = packInv.GetSelectedStack();
            // The action-bar message appears only when the item type changed and the new selection
            // is not empty, so moving between two slots of the same filler stays silent.
            if(beforeChange.method_7909() != afterChange.method_7909() && !afterChange.method_7960()) {
                String col = FillerInfo.GetColor(afterChange.method_7909());
                String name = afterChange.method_7964().getString();
                player.method_7353(class_2561.method_43470("Selected: "+col+name), true);
            }
        }
        else if(openUI) {
            player.method_17355(new PackProvider(this, packStack));
        }
        else if(openFillerUI) {
            class_1799 fillerStack = GetSelectedHoleFiller(packStack);
            // Only an ItemFillerBase stack gets a filler menu; its FillerType is passed along with
            // the stack.
            if(!fillerStack.method_7960() && fillerStack.method_7909() instanceof ItemFillerBase) {
                FillerType type = FillerInfo.GetFillerType(fillerStack.method_7909());
                player.method_17355(new FillerMenuProvider(fillerStack, type));
            }
        }
        else {
            class_1799 fillerStack = GetSelectedHoleFiller(packStack);
            if(!fillerStack.method_7960() && fillerStack.method_7909() instanceof ItemFillerBase filler) {
                // attach the sync coordinate to a copy of the filler when inventory sync is enabled
                class_1799 throwStack = TrySetInventorySync(fillerStack, packStack, player);
                filler.UseAlt(level, player, throwStack, packStack);
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Returns the filler stack unchanged when inventory sync is off for the player. Otherwise it
     * returns a copy, tagged with sync_coord only when slot 8 holds an ItemInventorySync that
     * reports a non-null position.
     */
    class_1799 TrySetInventorySync(class_1799 fillerStack, class_1799 packStack, class_1657 player) {
        boolean isEnabled = Permissions.InvSyncEnabledFor(player);
        if (!isEnabled) {
            return fillerStack;
        }
        fillerStack = fillerStack.method_7972(); //don't damage real item
        class_2487 fillerTag = H.GetTag(fillerStack);
        class_1799 syncStack = GetStackInSlot(packStack, 8);
        // Proceeds only when slot 8 is non-empty and holds an ItemInventorySync, which binds sync.
        if (!(syncStack.method_7960() || !(syncStack.method_7909() instanceof ItemInventorySync sync))){
            class_2338 pos = sync.GetSyncPos(syncStack);
            if (pos != null) {
                fillerTag.method_10566("sync_coord", H.BlockPosToTag(pos));
                H.SetTag(fillerStack, fillerTag);
            }
        }
        return fillerStack;
    }

    /**
     * @param packStack Stack of the pack
     * @return Stack of the selected filler, otherwise empty stack
     */
    public class_1799 GetSelectedHoleFiller(class_1799 packStack) {
        // Only the throwable pack is read here; a selectedIndex of -1 also yields the empty stack.
        if(packStack.method_7909() == ModItems.throwable_pack.get()) {
            PackInventory packInv = PackInventory.FromStack(packStack);
            int fillerIndex = packInv.selectedIndex;
            return fillerIndex == -1 ? class_1799.field_8037 : packInv.method_5438(fillerIndex);
        }
        return class_1799.field_8037;
    }

    /**
     * Returns null when the server config value for inventory_sync is negative, when the pack is
     * empty, or when slot 8 is empty. Otherwise it casts the slot 8 item to ItemInventorySync and
     * asks it for the container.
     */
    class_1263 GetSyncContainer(class_1937 level, class_1799 packStack) {
        boolean isAllowed = HfmConfig.GetServerData().server_enforced.blacklist.inventory_sync.value >= 0;
        if (!isAllowed) {
            return null;
        }
        if (packStack.method_7960()) {
            return null;
        }
        class_1799 syncStack = GetStackInSlot(packStack, 8);
        if (syncStack.method_7960()) {
            return null;
        }
        return ((ItemInventorySync)syncStack.method_7909()).GetContainer(level, syncStack);
    }

    class_1799 GetStackInSlot(class_1799 packStack, int slot) {
        if(packStack.method_7909() == ModItems.throwable_pack.get()) {
            PackInventory packInv = PackInventory.FromStack(packStack);
            return slot == -1 ? class_1799.field_8037 : packInv.method_5438(slot);
        }
        return class_1799.field_8037;
    }

    /**
     * On the server, the selected filler's UseOnAlt runs on the clicked block. Only on success is
     * the filler stack handed to updateFillerItem and the pack marked changed. Other items, or an
     * empty selection, pass.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        if(context.method_8045().method_8608()) return class_1269.field_5812;

        var stack = context.method_8041();
        if (stack.method_7909() == ModItems.throwable_pack.get()) {
            var filler = GetSelectedHoleFiller(stack);
            if(!filler.method_7960()) {
                var res = ((ItemFillerBase)filler.method_7909())
                        .UseOnAlt(context.method_8036(), context.method_8045(), context.method_8037(), filler);
                if(res == class_1269.field_5812) {
                    PackInventory packInv = PackInventory.FromStack(stack);
                    packInv.updateFillerItem(filler);
                    packInv.method_5431();
                }
                return res;
            }
        }
        return class_1269.field_5814;
    }

    /**
     * Maps the selection to a number: -1 gives 0, otherwise (index + 1) / 10, so index 0 gives 0.1
     * and index 8 gives 0.9. The found index is not stored in selectedIndex, and level, owner and
     * seed are unused.
     */
    public static float FillAmount(class_1799 itemStack, class_1937 level, class_11566 owner, int seed) {
        PackInventory packInv = PackInventory.FromStack(itemStack);
        int bestIndex = packInv.ConfirmOrGetNextAvailableSlot(packInv.selectedIndex); //-1 if no slot is available
        packInv.method_5431();

        if(bestIndex == -1) {
            return 0f; //nothing
        }
        return (bestIndex + 1f)/10f;
    }

    /**
     * Control takes priority over Shift. The Shift branch shows the filler's colored name and then
     * lets that filler append its own lines to the same list.
     */
    @Override
    public void appendHoverText(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flagIn) {
        if (!H.IsClient()) return;
        // Remove any existing tooltips matching the pattern "Hole Filler.*x\d+"
        String regex = "Hole Filler.*x\\d+";
        tooltip.removeIf(component -> component.getString().matches(regex));
        if (ModifierKeys.isControlDown()) {
            tooltip.add(class_2561.method_43470("§7- 'Shift' + Right Click to open."));
            tooltip.add(class_2561.method_43470("§7- 'Control' + Right Click to cycle Hole Fillers."));
            tooltip.add(class_2561.method_43470("§7- 'Control' + 'Alt' + Right Click to open Filler UI."));
            tooltip.add(class_2561.method_43470("§7Allows storage and use of all Hole Fillers under one item"));
        } else if (ModifierKeys.isShiftDown()) {
            // If shift is down, show the selected filler stack's tooltip
            class_1799 fillerStack = GetSelectedHoleFiller(stack);
            // filler is bound only when the stack holds an ItemFillerBase, and the else branch
            // relies on that.
            if (fillerStack.method_7960() || !(fillerStack.method_7909() instanceof ItemFillerBase filler)) {
                tooltip.add(class_2561.method_43470("§7No Hole Filler selected."));
            } else {
                String color = FillerInfo.GetColor(fillerStack.method_7909());
                String fillerName = fillerStack.method_7964().getString().strip();
                tooltip.add(class_2561.method_43470(color + fillerName));
                filler.appendHoverText(fillerStack, context, tooltip, flagIn);
            }
        } else {
            // Default tooltip
            tooltip.add(class_2561.method_43470("Hold\u00a77 'Shift'\u00a7r for stats."));
            tooltip.add(class_2561.method_43470("Hold\u00a77 'Control'\u00a7r for info."));
        }
    }
}
