/*
 * Previews the hole the player aims at with a filler item. Each call adds elapsed ticks to a
 * shared static timer, and once half a second has built up it raycasts up to 48 blocks and scans
 * the hit hole's surfaces for the item's filler type. It stores the result in ScanResult and sends
 * the block count to the player. The last stored result is drawn with the overlay block on every
 * call.
 */
package com.privatra.hole_filler_mod.renderer;

import com.privatra.hole_filler_mod.HFM;
import com.privatra.hole_filler_mod.core.ModBlocks;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.QuickScanResult;
import com.privatra.hole_filler_mod.util.FillerInfo;
import com.privatra.hole_filler_mod.util.HoleUtil;
import com.privatra.hole_filler_mod.util.Raycast;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public class WorldOverlayRenderer
{
    public static float OverlayRefreshRate() {
        return 0.5f;
    }
    public static float timePassedSinceLastOverlayUpdate = 0;
    public static QuickScanResult ScanResult;

    public static void Render(class_1799 item, int ticks) {
        // Ticks convert to seconds at 20 per second, so 10 ticks add 0.5 and allow a scan.
        timePassedSinceLastOverlayUpdate += (ticks / 20f);

        class_310 mc = class_310.method_1551();
        if (mc == null) return;
        class_1657 player = mc.field_1724;
        if (player == null) return;

        if (timePassedSinceLastOverlayUpdate >= OverlayRefreshRate()) {
            int range = 48;
            class_1937 world = player.method_73183();
            if (world == null) return;

            // Clearing first means a miss or an air hit draws nothing. The timer is only reduced
            // after a successful scan, so a miss is retried on the next call.
            ScanResult = null;
            HFM.Log("WorldOverlayRenderer Render called");

            class_3965 blockHitResult = Raycast.Send(world, player, range);

            if(blockHitResult.method_17783() != class_239.class_240.field_1332 || world.method_22347(blockHitResult.method_17777()))
                return;

            FillerType fillerType = FillerInfo.GetFillerType(item.method_7909());
            ScanResult = HoleUtil.GetHoleSurfaces(world, blockHitResult, fillerType);

            // The modulo keeps the overshoot: 0.6 seconds becomes 0.1 toward the next scan.
            timePassedSinceLastOverlayUpdate = timePassedSinceLastOverlayUpdate % OverlayRefreshRate();
            // A count of 0 or 1 reads as singular.
            String plural = ScanResult.totalCount > 1 ? " blocks" : " block";
            player.method_7353(class_2561.method_43470(ScanResult.totalCount + plural), true);
        }

        if (ScanResult != null) RenderUtil.RenderMultipleBlocks(RenderUtil.CameraPos(), ScanResult.surfaceBlocks, ModBlocks.block_overlay.get().method_9564());
    }
}
