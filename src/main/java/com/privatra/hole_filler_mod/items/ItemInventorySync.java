/*
 * Links the item to a block whose block entity is a class_1263 inventory by storing that block's
 * position under "sync_coord" and its registry name under "sync_name" in the stack's tag.
 * GetSyncPos and GetContainer read the link back and resolve it to the container currently at that
 * position. The tooltip shows the stored link, usage hints, or a disabled notice.
 */
package com.privatra.hole_filler_mod.items;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.client.ModifierKeys;
import com.privatra.hole_filler_mod.data_types.IShowTooltip;
import com.privatra.hole_filler_mod.util.Permissions;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class ItemInventorySync extends class_1792 implements IShowTooltip{

    public ItemInventorySync(class_1792.class_1793 prop) {
        super(prop);
    }

    /**
     * Succeeds only when method_31709() holds for the block state and its block entity is a
     * class_1263. Using it on another inventory overwrites both tag entries, and any failure
     * reports "Invalid Inventory" and returns field_5811.
     */
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_1799 stack = context.method_8041();
        if (stack.method_7909() instanceof ItemInventorySync sync) {
            class_2338 pos = context.method_8037();
            class_2680 state = level.method_8320(pos);
            if (state.method_31709()) {
                class_2586 blockEntity = level.method_8321(pos);
                if (blockEntity instanceof class_1263 inv) {
                    class_2487 tag = H.GetTag(stack);
                    WriteSyncPos(tag, pos);
                    tag.method_10582("sync_name", H.GetRegistryName(state.method_26204()));
                    // Both entries are put into the tag fetched from the stack, and that tag is
                    // then passed to H.SetTag so the changes reach the stack.
                    H.SetTag(stack, tag);

                    // The name in the message comes from a new stack of the block, not from the
                    // block entity.
                    class_1799 blockStack = new class_1799(state.method_26204());
                    String blockDisplayName = blockStack.method_7964().getString();
                    context.method_8036().method_7353(class_2561.method_43470("§dSynced: " + blockDisplayName),
                                true);
                    return class_1269.field_5812;
                }
            }
        }

        context.method_8036().method_7353(class_2561.method_43470("Invalid Inventory"), true);
        return class_1269.field_5811;
    }

    /**
     * "sync_coord" is also read by GetSyncPos and the tooltip, so renaming it here alone would
     * break reading the link.
     */
    void WriteSyncPos(class_2487 tag, class_2338 pos) {
        H.BlockPosToTag(tag, pos, "sync_coord");
    }

    public class_2338 GetSyncPos(class_1799 sync) {
        class_2487 tag = H.GetTag(sync);
        Optional<class_2338> blockPos = H.TagToBlockPos(tag, "sync_coord");
        // Null when the stack holds no stored position.
        return blockPos.orElse(null);
    }

    /**
     * Resolves the link again on every call, so it returns null once the block at the stored
     * position no longer has an inventory; callers must check for null.
     */
    public class_1263 GetContainer(class_1937 level, class_1799 sync) {
        class_2338 pos = GetSyncPos(sync);
        if(pos == null) {
            return null;
        }

        class_2586 blockEntity = level.method_8321(pos);
        if (blockEntity instanceof class_1263 container) {
            return container;
        }
        return null;
    }

    @Override
    public void appendHoverText(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 tooltipFlag) {
        // Control takes priority, so holding both keys shows the usage text, not the link.
        if (ModifierKeys.isControlDown()) {
            String col = "§d";
            String grey = "§7";
            tooltip.add(class_2561.method_43470(grey + "- 'Shift' + Click an inventory block to create a link."));
            tooltip.add(class_2561.method_43470(grey + "Allows the " + col + "Hole Filler Pack" +
                    grey + " to take items from a block with storage."));
        } else if (ModifierKeys.isShiftDown()) {
            class_2487 tag = H.GetTag(stack);
            String text = "";

            boolean added = false;
            // A stored name that no longer resolves to a block is skipped, and only the
            // coordinates are shown.
            if (tag.method_10545("sync_name")) {
                Optional<String> name = tag.method_10558("sync_name");
                if (name.isPresent()) {
                    class_2248 block =  H.GetBlockFromRegistryName(name.get());
                    if (block != null) {

                        class_1792 item = block.method_8389();
                        String displayName = new class_1799(item, 1).method_7964().getString();
                        text += "§7" + displayName + " ";

                        added = true;
                    }
                }
            }

            Optional<class_2338> blockPos = H.TagToBlockPos(tag, "sync_coord");
            if (blockPos.isPresent()) {
                class_2338 p = blockPos.get();
                text += "§7"+ p.method_10263() + ", " + p.method_10264() + ", " + p.method_10260();
                added = true;
            }

            // "Not Linked" appears only when neither the name nor the position could be read.
            String toShow = (added) ? text : "§7Not Linked";
            tooltip.add(class_2561.method_43470(toShow));
        }  else {
            tooltip.add(class_2561.method_43470("§rHold§7 'Shift'§r for stats."));
            tooltip.add(class_2561.method_43470("§rHold§7 'Control'§r for info."));
        }

        // The disabled notice is added in every mode.
        boolean isDisabled = Permissions.IsInvSyncDisabled();
        if (isDisabled) {
            tooltip.add(class_2561.method_43470("§4Disabled"));
        }
    }
}
