/*
 * Draws block models and floating text in world space using two pieces of shared static state: a
 * scale vector and a render type. RenderBlock and RenderMultipleBlocks pair each position with a
 * block state and pass the list to PrepareMatrix. PrepareMatrix builds a fresh pose stack relative
 * to the view position, scales each block about its centre and draws it through _RenderBlock.
 * PrepareMatrix sets the render type itself and resets the scale afterwards, so a SetScale call
 * only affects the next block draw. RenderText rotates a text label to face a source point before
 * drawing it.
 */
package com.privatra.hole_filler_mod.renderer;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_10889;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5819;
import net.minecraft.class_776;

import org.joml.AxisAngle4f;
import org.joml.Quaternionf;

public class RenderUtil {

    /**
     * Seeded with 1, but _RenderBlock reseeds it from each block position before choosing model
     * parts, so the same position gets the same parts every frame.
     */
    static final class_5819 rnd = class_5819.method_43049(1L);

    /**
     * PrepareMatrix reads this and then resets it to (1,1,1), so it must be set immediately before
     * the block render call it should affect.
     */
    private static class_243 Scale = new class_243(1.0,1.0,1.0);

    public static void SetScale(class_243 vec){
        Scale = vec;
    }
    public static void SetScale(float x, float y, float z){
        Scale = new class_243(x,y,z);
    }
    public static void SetScale(float xyz){
        Scale = new class_243(xyz,xyz,xyz);
    }
    public static void ResetScale(){ SetScale(1.0f); }

    /**
     * VC reads this each time it fetches a vertex consumer. PrepareMatrix overwrites it before
     * drawing and does not restore it, so it keeps that value until ResetRenderType is called.
     */
    private static class_1921 LocalRenderType = class_12249.method_75965();
    public static void SetRenderType(class_1921 type){
        LocalRenderType = type;
    }
    public static void ResetRenderType(){ LocalRenderType = class_12249.method_75965(); }

    private static class_310 MC(){ return class_310.method_1551(); }
    private static class_776 Renderer(){ return MC().method_1541(); }
    private static class_4597.class_4598 Buffer(){ return MC().method_22940().method_23000(); }
    private static class_4588 VC(){
        return Buffer().method_73477(LocalRenderType);
    }
    private static class_1937 Level(){ return MC().field_1724.method_73183(); }
    public static class_243 CameraPos(){ return MC().field_1773.method_19418().method_71156(); }
    private static class_327 Font(){ return MC().field_1772; }

    private static class_5819 FixedRandom(){
        return rnd;
    }

    public static void RenderBlock(class_243 source, class_2680 blockState, class_2382 pos) {
        PrepareMatrix(source, Arrays.asList(new BlockPosPair(pos,blockState)));
    }
    public static void RenderBlock(class_4587 poseStack, class_243 source, BlockPosPair pair) {
        PrepareMatrix(source, Arrays.asList(pair));
    }

    public static void RenderMultipleBlocks(class_243 source, List<class_2382> positions, Function<class_2382, class_2680> GetBlockState) {
        // Calls the lookup once per position; if the lookup returns a null state, PrepareMatrix
        // skips that entry.
        List<BlockPosPair> pairs = positions.stream().map(c -> new BlockPosPair(c, GetBlockState.apply(c))).toList();
        PrepareMatrix(source, pairs);
    }

    public static void RenderMultipleBlocks(class_243 source, List<class_2382> positions, class_2680 blockState) {
        List<BlockPosPair> pairs = positions.stream().map(c -> new BlockPosPair(c, blockState)).toList();
        PrepareMatrix(source, pairs);
    }

    public static void RenderText(
        class_4587 poseStack,
        class_243 source,
        String text,
        class_243 pos,
        int combinedLight
    ){
        // Vector from the label position to the camera
        class_243 delta = source.method_1020(pos);

        // --- Compute yaw and pitch to face delta ---
        double distance = delta.method_1033();
        // atan2(x, z) gives 0 when delta points along +z and π/2 when delta is (1, 0, 0).
        float yaw = (float) Math.atan2(delta.field_1352, delta.field_1350); // Y-axis rotation
        // Asin of the vertical share of the distance, for example delta (0, 1, 1) gives asin(1/√2)
        // = π/4. If source equals pos, distance is 0 and the result is NaN.
        float pitch = (float) Math.asin(delta.field_1351 / distance); // X-axis rotation

        // --- Rotation: first yaw around Y, then pitch around X ---
        AxisAngle4f yRot = new AxisAngle4f(yaw, 0f, 1f, 0f);   // Y axis
        AxisAngle4f xRot = new AxisAngle4f(-pitch, 1f, 0f, 0f); // X axis (pitch)

        Quaternionf q1 = new Quaternionf(yRot);
        Quaternionf q2 = new Quaternionf(xRot);

        // Combine: q = q1 * q2 (apply pitch first, then yaw)
        Quaternionf combo = q1.mul(q2);

        // --- Scale: fixed text size ---
        float fixedScale = 0.025f;

        // --- Build pose matrix ---
        poseStack.method_22903();
        // The lift comes before the rotation, so it is always straight up by 0.7 and does not tilt
        // with the label.
        poseStack.method_22904(0.0, 0.7, 0.0);
        poseStack.method_22907(combo);
        // At 0.025 per unit, text 40 units wide spans 1 block; the negative y and z factors mirror
        // the text frame against the world frame.
        poseStack.method_22905(fixedScale, -fixedScale, -fixedScale);

        // --- Render text centered horizontally ---
        int textWidth = Font().method_1727(text);
        int textColor = 0xFFFFFF;

        // Starting at -textWidth/2 centres the text on the origin; width 40 starts at -20, and
        // width 41 also starts at -20 because of integer division.
        Font().method_27521(
            text,
            -textWidth / 2,
            0.0f,
            textColor,
            false,
            poseStack.method_23760().method_23761(),
            Buffer(),
            class_327.class_6415.field_33993,
            0,
            combinedLight
        );

        // Closes the pose entry opened before the lift, so the caller's poseStack ends as it was
        // passed in.
        poseStack.method_22909();
    }

    /**
     * Builds a new pose stack rather than using a caller's, translated by minus the view position
     * so that block coordinates become relative to that view point.
     */
    private static void PrepareMatrix(class_243 view, List<BlockPosPair> pairs){
        SetRenderType(class_12249.method_75977());

        class_4587 mat = new class_4587();
        mat.method_22903();
        mat.method_22904(-view.method_10216(), -view.method_10214(), -view.method_10215());

        // Offset that keeps scaled blocks centred on their position
        class_243 scaleDif = Scale.method_1023(1.0, 1.0, 1.0);
        // halfDif is -(Scale-1)/2; at scale 1.2 it is -0.1, so a unit cube is moved by -0.1 and
        // then scaled to span -0.1..1.1, keeping its centre at 0.5.
        class_243 halfDif = scaleDif.method_18805(-0.5, -0.5, -0.5);

        for (int i = 0; i < pairs.size(); i++) {
            BlockPosPair pair = pairs.get(i);
            // Entries with a null pair or a null state are skipped without drawing.
            if(pair == null || pair.state == null){ continue; }
            mat.method_22903();

            class_2382 p = pair.pos;
            // The order is position, then centring offset, then scale; because the offset comes
            // before the scale, it is applied in unscaled block units.
            mat.method_46416(p.method_10263(), p.method_10264(), p.method_10260());
            mat.method_22904(halfDif.field_1352, halfDif.field_1351, halfDif.field_1350);
            mat.method_22905((float)Scale.field_1352, (float)Scale.field_1351, (float)Scale.field_1350);
            _RenderBlock(mat, pair.state, p);
            mat.method_22909();
        }
        // Only the scale is reset here; the render type set at the start stays in place.
        ResetScale();
        mat.method_22909();
    }

    private static void _RenderBlock(class_4587 mat, class_2680 blockState, class_2382 pos) {
        class_2338 blockPos = new class_2338(pos);

        // Reseeds the shared random with a long derived from the block position; FixedRandom
        // returns this same instance, so the model-part choice on the next line depends only on
        // the position.
        rnd.method_43052(blockPos.method_10063());
        List<class_10889> list = Renderer().method_3349(blockState).method_68512(FixedRandom());

        Renderer().method_3355(
                blockState,
                blockPos,
                Level(),
                mat,
                VC(),
                true,
                list
        );

    }

    /**
     * Holds one position with the state to draw there; a null state marks the entry to be skipped.
     */
    private static class BlockPosPair{
        public class_2382 pos;
        public class_2680 state;

        public BlockPosPair(class_2382 _pos, class_2680 blockState){
            pos = _pos;
            state = blockState;
        }
    }
}
