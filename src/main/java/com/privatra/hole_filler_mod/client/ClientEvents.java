/*
 * Client-side hooks for the mod. Init registers a per-level tick handler and an item tooltip
 * handler. ClientHFM registers RenderOverlays as a HUD render callback, and SpawnParticles is a
 * helper for callers that hold a list of block positions. The tick handler packs the Ctrl, Shift
 * and Alt states into a bit mask and sends it to the server only when it changes; lastMask carries
 * the state from one tick to the next. RenderOverlays highlights the block that a held sync item
 * is linked to and, while Ctrl and Alt are held, draws a world preview for a held filler or for
 * the filler selected in a held pack.
 */
package com.privatra.hole_filler_mod.client;

import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.data_types.IShowTooltip;
import com.privatra.hole_filler_mod.items.ItemFillerBase;
import com.privatra.hole_filler_mod.items.ItemInventorySync;
import com.privatra.hole_filler_mod.items.ItemPack;
import com.privatra.hole_filler_mod.network.C2SControlKeyMessage;
import com.privatra.hole_filler_mod.renderer.RenderUtil;
import com.privatra.hole_filler_mod.renderer.WorldOverlayRenderer;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.networking.NetworkManager;

import java.util.List;

import net.minecraft.class_12249;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_638;

public class ClientEvents {
    /**
     * Each call registers both handlers again, so this runs once during client setup; a second
     * call would make each handler run twice per event.
     */
    public static void Init(){
        ClientTickEvent.CLIENT_LEVEL_POST.register(ClientEvents::OnClientTick);
        ClientTooltipEvent.ITEM.register(ClientEvents::OnTooltip);
    }

    /**
     * The item is checked before its block, so at most one of the two appends lines, and an item
     * implementing IShowTooltip wins over its block.
     */
    private static void OnTooltip(class_1799 itemStack, List<class_2561> components, class_1792.class_9635 tooltipContext, class_1836 tooltipFlag) {
        // run tool tip for item
        if (itemStack.method_7909() instanceof IShowTooltip tooltipItem){
            tooltipItem.appendHoverText(itemStack, tooltipContext, components, tooltipFlag);
        }
        // run tool tip for block
        else if (class_2248.method_9503(itemStack.method_7909()) instanceof IShowTooltip tooltipBlock){
            tooltipBlock.appendHoverText(itemStack, tooltipContext, components, tooltipFlag);
        }
    }

    /**
     * Mask last sent to the server. It starts at 0 (no keys held), so nothing is sent until a
     * modifier is first pressed.
     */
    static int lastMask = 0;

    private static void OnClientTick(class_638 clientLevel) {
        // Bit 0 is Ctrl, bit 1 is Shift and bit 2 is Alt; for example, Ctrl+Alt gives 1 | 4 = 5.
        int mask = 0;
        if (ModifierKeys.isControlDown()) mask |= 1 << 0;
        if (ModifierKeys.isShiftDown()) mask |= 1 << 1;
        if (ModifierKeys.isAltDown()) mask |= 1 << 2;

        // Sending only on a change gives one message per key transition instead of one per tick;
        // releasing every key sends 0, so the server also learns of the release.
        if (mask != lastMask) {
            lastMask = mask;
            NetworkManager.sendToServer(new C2SControlKeyMessage(mask));
        }
    }

    /**
     * Runs on every HUD render and reads the local player's main-hand stack each time. It leaves
     * early when there is no local player.
     */
    public static void RenderOverlays() {
        // handle custom rendering for linked items
        class_310 mc = class_310.method_1551();
        class_1657 myplayer = mc.field_1724;
        if (myplayer == null) return;

        // item in hand
        class_1799 myItem = myplayer.method_5998(class_1268.field_5808);

        // draw highlight box where item in hand is linked to
        if (myItem.method_7909() instanceof ItemInventorySync inventorySync){
            // A null position means the held item is not linked, and then no highlight is drawn.
            class_2338 linkedPos = inventorySync.GetSyncPos(myItem);

            if (linkedPos != null) {
                // Enlarges the highlight block by 5% so that it encloses the linked block.
                RenderUtil.SetScale(1.05f);
                RenderUtil.SetRenderType(class_12249.method_75977());
                RenderUtil.RenderBlock(
                    RenderUtil.CameraPos(),
                    ModBlocks.sync_highlight_block.get().method_9564(),
                    linkedPos
                );
            }
        }

        // render a highlight when ctrl and alt is pressed
        // EXCEPT while any Screen is open
        // selected item MUST be item filler base and pack selected filler
        if (ModifierKeys.isAltDown() && ModifierKeys.isControlDown()){
            if (myplayer.method_45015()) return;
            if (mc.field_1755 != null) return;

            boolean isPack = myItem.method_7909() instanceof ItemPack;
            // For a pack, the preview uses the filler the pack currently has selected; otherwise
            // the held stack itself must be a filler.
            class_1799 fillerStack = (isPack) ? ( (ItemPack) myItem.method_7909() ).GetSelectedHoleFiller(myItem) : myItem;

            if (fillerStack.method_7909() instanceof ItemFillerBase filler) {
                // The HUD's tick count is passed to the renderer together with the filler stack.
                int ticks = mc.field_1705.method_1738();
                WorldOverlayRenderer.Render(fillerStack, ticks);
            }

            return;
        }
    }

    /**
     * Uses the client world from the game instance, so it must only be called while a world is
     * loaded. For each position, the whole face pass runs twice, and each face whose neighbour
     * fails the method_26216 test gets two particle kinds, making four particles per such face.
     */
    public static void SpawnParticles(List<class_2382> positions){
        class_1937 world = class_310.method_1551().field_1687;
        double offset = 0.5625; // distance from the block centre at which particles spawn
        class_5819 random = world.field_9229;

        for (class_2382 vec : positions){
            class_2338 blockPos = new class_2338(vec);

            for (int i = 0; i < 2; i++) {
                for (class_2350 direction : class_2350.values()) {
                    class_2338 neighbor = blockPos.method_10093(direction);
                    if (!world.method_8320(neighbor).method_26216()) {
                        class_2350.class_2351 axis = direction.method_10166();
                        // On the face's own axis the coordinate is fixed at 0.5 + 0.5625 times the
                        // direction's component, so a component of +1 gives 1.0625, just past the
                        // face at 1.0, and -1 gives -0.0625. The other two coordinates take a
                        // random value from the world's random source, which spreads particles
                        // across the face.
                        double offsetX = (axis == class_2350.class_2351.field_11048) ? 0.5 + offset * direction.method_10148() : random.method_43057();
                        double offsetY = (axis == class_2350.class_2351.field_11052) ? 0.5 + offset * direction.method_10164() : random.method_43057();
                        double offsetZ = (axis == class_2350.class_2351.field_11051) ? 0.5 + offset * direction.method_10165() : random.method_43057();

                        world.method_8406(class_2398.field_29644, blockPos.method_10263() + offsetX, blockPos.method_10264() + offsetY, blockPos.method_10260() + offsetZ, 0, 0, 0);
                        world.method_8406(class_2398.field_28479, blockPos.method_10263() + offsetX, blockPos.method_10264() + offsetY, blockPos.method_10260() + offsetZ, 0, 0, 0);
                    }
                }
            }
        }
    }
}
