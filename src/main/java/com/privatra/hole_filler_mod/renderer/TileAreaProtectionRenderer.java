/*
 * Draws the bounds of a protected area around its block entity: a yellow wireframe box of twelve
 * edges and, when the player stands outside, a checkered shell of blocks within 8 blocks of the
 * player. The update override copies the entity's centre, block state and level into an
 * AreaProtectionRenderState through applyFrom. The draw override reads only that state, writes
 * into the client's shared buffer source and flushes it at the end. Drawing is allowed only while
 * the entity's displayDuration is positive and its ACTIVE property is true. The box's horizontal
 * half-size grows with the LEVEL property, while its half-height is the fixed HEIGHT_HALF_EXTENTS.
 */
package com.privatra.hole_filler_mod.renderer;

import com.privatra.hole_filler_mod.block.BlockAreaProtection;
import com.privatra.hole_filler_mod.data_types.ProtectedAreaInfo;
import com.privatra.hole_filler_mod.tiles.TileAreaProtection;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_765;
import net.minecraft.class_776;
import net.minecraft.class_827;

public class TileAreaProtectionRenderer implements class_827<TileAreaProtection, class_11954>
{
    class_5614.class_5615 context;

    public TileAreaProtectionRenderer(class_5614.class_5615 _context){
        context = _context;
    }

    /**
     * A per-frame snapshot of the entity. hasData stays false until applyFrom succeeds, and the
     * draw override returns early without it.
     */
    private static class AreaProtectionRenderState extends class_11954 {
        class_2338 centre;
        int blockRadius;
        class_2680 blockState;
        int upgradeLevel;
        boolean hasData = false;

        void applyFrom(TileAreaProtection te) {
            // A null entity, or one with no level, clears hasData; the older field values stay but
            // are ignored.
            if (te == null || te.method_10997() == null) {
                hasData = false;
                return;
            }

            this.centre = te.method_11016();
            this.blockState = te.method_11010();
            this.upgradeLevel = this.blockState.method_11654(BlockAreaProtection.LEVEL);

            // The radius grows linearly with the level: with INCREASE_HALF_EXTENTS = 4, level 0
            // gives 4 and level 2 gives 12.
            this.blockRadius = (upgradeLevel + 1) * ProtectedAreaInfo.INCREASE_HALF_EXTENTS;

            this.hasData = true;
        }
    }

    @Override
    public class_11954 method_74335() {
        // Starts empty with hasData false; applyFrom fills it in the update override.
        return new AreaProtectionRenderState();
    }

    @Override
    public void method_3569(class_11954 state,
                       class_4587 poseStack,
                       class_11659 nodeCollector,
                       class_12075 cameraRenderState) {
        // A state of any other type, or one without data, draws nothing.
        if (!(state instanceof AreaProtectionRenderState renderState)) return;
        if (!renderState.hasData) return;

        class_4597.class_4598 bufferSource = class_310.method_1551().method_22940().method_23000();
        class_4588 lineConsumer = bufferSource.method_73477(class_12249.method_76015());

        // Full block and sky light (15, 15), so the lines and shell look the same in dark and lit
        // places.
        int packedLight = class_765.method_23687(15, 15);
        int packedOverlay = 0;

        poseStack.method_22903();
        // Moves the origin to the middle of the protection block, so the box coordinates are
        // symmetric around it.
        poseStack.method_22904(0.5, 0.5, 0.5);

        // Box corners relative to centre
        float radius = renderState.blockRadius + 0.5f;
        float minX = -radius;
        // The vertical extent works the same way, using the fixed half-height instead of the
        // level-based radius.
        float minY = -ProtectedAreaInfo.HEIGHT_HALF_EXTENTS - 0.5f;
        float minZ = -radius;
        float maxX = radius;
        float maxY = ProtectedAreaInfo.HEIGHT_HALF_EXTENTS + 0.5f;
        float maxZ = radius;

        // Draw vertical lines at corners
        float lineWidth = 2.0f;
        DrawLine3D(lineConsumer, poseStack, new class_243(minX, minY, minZ), new class_243(minX, maxY, minZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(minX, minY, maxZ), new class_243(minX, maxY, maxZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(maxX, minY, minZ), new class_243(maxX, maxY, minZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(maxX, minY, maxZ), new class_243(maxX, maxY, maxZ), lineWidth, packedLight);

        // Draw top square edges
        DrawLine3D(lineConsumer, poseStack, new class_243(minX, maxY, minZ), new class_243(minX, maxY, maxZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(minX, maxY, maxZ), new class_243(maxX, maxY, maxZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(maxX, maxY, maxZ), new class_243(maxX, maxY, minZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(maxX, maxY, minZ), new class_243(minX, maxY, minZ), lineWidth, packedLight);

        // Draw bottom square edges
        DrawLine3D(lineConsumer, poseStack, new class_243(minX, minY, minZ), new class_243(minX, minY, maxZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(minX, minY, maxZ), new class_243(maxX, minY, maxZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(maxX, minY, maxZ), new class_243(maxX, minY, minZ), lineWidth, packedLight);
        DrawLine3D(lineConsumer, poseStack, new class_243(maxX, minY, minZ), new class_243(minX, minY, minZ), lineWidth, packedLight);

        // Called while the half-block shift is still active; DrawBarrierForPlayer cancels that
        // shift itself.
        DrawBarrierForPlayer(poseStack, bufferSource, packedOverlay, renderState.centre, renderState.blockRadius);

        poseStack.method_22909();
        //flush the lines and barrier blocks drawn into the shared buffer
        bufferSource.method_22993();
    }

    @Override
    public void method_74331(TileAreaProtection blockEntity, class_11954 renderState, float partialTick, class_243 cameraPosition, class_11683.class_11792 breakProgress) {
        class_827.super.method_74331(blockEntity, renderState, partialTick, cameraPosition, breakProgress);

        // The cast relies on the state having come from this renderer's factory override; any
        // other type would throw ClassCastException.
        AreaProtectionRenderState protectionRenderState = (AreaProtectionRenderState) renderState;
        protectionRenderState.applyFrom(blockEntity);
    }

    void DrawBarrierForPlayer(class_4587 poseStack, class_4597 buffer, int overlay, class_2338 centre, int r){
        class_776 rend = class_310.method_1551().method_1541();
        class_1657 player = class_310.method_1551().field_1724;
        // Without a local player there is no reference point, so no shell is drawn.
        if (player == null) return;

        // Scans a cube of 17 positions per axis (4913 cells) around the player, so only the part
        // of the shell near the player is drawn.
        int renderRadius = 8;

        class_2338 playerOffset = player.method_24515().method_10059(centre);

        // Uses the same inclusive bounds as the shell below; a player standing on the boundary
        // layer counts as inside and sees no shell.
        boolean isPlayerInside = Math.abs(playerOffset.method_10263()) <= r && Math.abs(playerOffset.method_10260()) <= r && Math.abs(playerOffset.method_10264()) <= ProtectedAreaInfo.HEIGHT_HALF_EXTENTS;
        if(isPlayerInside){ return; }

        int packedLight = class_765.method_23687(15, 15);

        poseStack.method_22903();
        // Cancels the earlier +0.5 shift, so block models spanning 0..1 line up with the grid
        // cells.
        poseStack.method_46416(-0.5f, -0.5f, -0.5f);

        for (int i = -renderRadius; i <= renderRadius; i++) {
            for (int j = -renderRadius; j <= renderRadius; j++) {
                for (int k = -renderRadius; k <= renderRadius; k++) {

                    class_2338 checkPos = player.method_24515().method_10069(i, j, k);

                    // Keeps only cells where x+y+z is even, giving a checkerboard: (1,0,1) is
                    // drawn and (1,0,0) is skipped. Negative odd sums give -1, which is also
                    // skipped.
                    boolean everyOther = (checkPos.method_10263() + checkPos.method_10264() + checkPos.method_10260()) % 2 == 0;
                    if(everyOther == false){ continue; }

                    class_2338 offsetFromCentre = checkPos.method_10059(centre);
                    boolean inHorizontalRange = Math.abs(offsetFromCentre.method_10263()) <= r && Math.abs(offsetFromCentre.method_10260()) <= r;

                    // Side walls are cells exactly r away on x or z and still within the square
                    // footprint.
                    boolean isShieldWall = ( (Math.abs(offsetFromCentre.method_10263()) == r || Math.abs(offsetFromCentre.method_10260()) == r) && inHorizontalRange);
                    boolean inHeight = Math.abs(offsetFromCentre.method_10264()) <= ProtectedAreaInfo.HEIGHT_HALF_EXTENTS;
                    // Floor and ceiling are cells exactly HEIGHT_HALF_EXTENTS above or below the
                    // centre, within the footprint.
                    boolean isFloorOrTop = (Math.abs(offsetFromCentre.method_10264()) == ProtectedAreaInfo.HEIGHT_HALF_EXTENTS) && inHorizontalRange;

                    if ( (isShieldWall || isFloorOrTop) && inHeight ) {

                        // The pose origin is the centre block, so translating by the offset from
                        // the centre places the model in the checked cell.
                        class_2338 translate = checkPos.method_10059(centre);
                        poseStack.method_22903();
                        poseStack.method_46416(translate.method_10263(), translate.method_10264(), translate.method_10260());
                        
                        // Grows the model by 1% from the cell's lower corner, so its faces do not
                        // lie exactly on those of a block in the same cell.
                        float s = 1.01f;
                        poseStack.method_22905(s,s,s);

                        rend.method_3353(class_2246.field_28903.method_9564(), poseStack, buffer, packedLight, overlay);

                        poseStack.method_22909();
                    }
                }
            }
        }

        poseStack.method_22909();
    }

    void DrawLine3D(class_4588 consumer, class_4587 poseStack, class_243 from, class_243 to, float lineWidth, int light) {
        // Compute the line direction
        class_243 delta = to.method_1020(from);
        // The length is clamped to 0.0001, so identical endpoints give a zero normal instead of
        // dividing by zero.
        float len = (float) Math.max(delta.method_1033(), 0.0001);
        float nx = (float) (delta.field_1352 / len);
        float ny = (float) (delta.field_1351 / len);
        float nz = (float) (delta.field_1350 / len);

        // Emit the two endpoints with position, color, normal, light, and width
        consumer.method_56824(poseStack.method_23760(), (float) from.field_1352, (float) from.field_1351, (float) from.field_1350)
                .method_1336(255, 255, 0, 255)
                .method_22914(nx, ny, nz)
                .method_60803(light)
                .method_75298(lineWidth);

        consumer.method_56824(poseStack.method_23760(), (float) to.field_1352, (float) to.field_1351, (float) to.field_1350)
                .method_1336(255, 255, 0, 255)
                .method_22914(nx, ny, nz)
                .method_60803(light)
                .method_75298(lineWidth);
    }

    public boolean method_3563() {
        return true;
    }

    @Override
    public boolean method_33892(TileAreaProtection blockEntity, class_243 cameraPos) {
        // A null entity fails the instanceof check and is not drawn.
        if(blockEntity instanceof TileAreaProtection tap) {
            // Once displayDuration has run out, the outline is hidden even if ACTIVE is still
            // true.
            if(tap.displayDuration <= 0){ return false; }
            return tap.method_11010().method_11654(BlockAreaProtection.ACTIVE);
        }
        return false;
    }

    @Override
    public int method_33893() {
        return class_827.super.method_33893();
    }
}
