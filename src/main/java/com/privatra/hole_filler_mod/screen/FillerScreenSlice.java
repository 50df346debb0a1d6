/*
 * Settings screen for the slice filler. It replaces its parent's Build with its own copy of the
 * four sliders plus a text box that selects the block to place. Values flow one way into an
 * options object cached from LocalPlayerOptions: slider callbacks and the text box responder
 * mutate it and push each change. A typed name only takes effect when it resolves to a selectable
 * block. Rendering draws the chosen block's icon beside the box. Key handling gives the box first
 * claim on key presses and closes the screen on Escape.
 */
package com.privatra.hole_filler_mod.screen;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsWithBlock;
import com.privatra.hole_filler_mod.menu.FillerMenuSimple;
import com.privatra.hole_filler_mod.screen.widgets.IntSlider;
import com.privatra.hole_filler_mod.util.FillerInfo;
import com.privatra.hole_filler_mod.util.HoleUtil;

import net.minecraft.class_11908;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_7919;
import org.lwjgl.glfw.GLFW;

public class FillerScreenSlice extends FillerScreenSimple {

    /**
     * Created in Build; the render and key handlers dereference it, so both rely on Build having
     * run first.
     */
    class_342 targetBlockBox;

    /**
     * Shadows nothing in the parent, since the parent's options field is private; the block in
     * here is what the icon and text box show.
     */
    private FillerOptionsWithBlock options;

    public FillerScreenSlice(FillerMenuSimple menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    @Override
    public FillerType Type() {
        return FillerType.Slice;
    }

    /**
     * Does not call super.Build(), so neither FillerScreenSimple's nor the base's Build runs. The
     * inherited slider fields are filled here instead.
     */
    @Override
    void Build() {

        // CACHE LOCAL OPTIONS
        this.options = (FillerOptionsWithBlock)LocalPlayerOptions.Get(this.Type());

        // SET COLOR ID (FROM TYPE)
        String color = FillerInfo.GetColor(this.Type());

        this.diamSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Diameter: ", "", color, this.options.diameter, 1, HfmConfig.GetServerData().client_limiters.max_diameter.value, v -> {
            this.options.diameter = v;
            LocalPlayerOptions.PushDiameter(this.Type(), v);
        });
        method_37063(this.diamSlider);

        this.volSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Max Volume: ", "", color, this.options.volume, 1, HfmConfig.GetServerData().client_limiters.max_volume.value, v -> {
            this.options.volume = v;
            LocalPlayerOptions.PushVolume(this.Type(), v);
        });
        method_37063(this.volSlider);

        this.undoSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Undo Timer: ", " Seconds", color, this.options.undoTimer, 1, HfmConfig.GetServerData().client_limiters.max_undo_timer.value, v -> {
            this.options.undoTimer = v;
            LocalPlayerOptions.PushUndoTimer(this.Type(), v);
        });
        method_37063(this.undoSlider);

        this.fillSpeedSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Fill Speed: ", " Blocks/Seconds", color, this.options.fillSpeed, HfmConfig.GetServerData().client_limiters.min_fill_speed.value, 120, v -> {
            this.options.fillSpeed = v;
            LocalPlayerOptions.PushFillSpeed(this.Type(), v);
        });
        this.fillSpeedSlider.VisualConverter(v -> v*20);
        method_37063(this.fillSpeedSlider);

        // ADD THE BLOCK CHOOSER (TEXT INPUT)
        int leftPadding = 60;
        // The 30 pixels reserved on the right leave room for the 16-pixel block icon drawn in
        // render.
        int rightPadding = 30; // slot

        // The box is 90 pixels narrower than a row. The 60 on the left leave space for the
        // "Selected" label drawn in render.
        int width = COMP_WIDTH - leftPadding - rightPadding;
        this.targetBlockBox = new class_342(
                this.field_22793, // the font renderer
                field_2776 + leftPadding + MARGIN, // x
                this.GetRowY(), // y
                width, 20,
                class_2561.method_43470("Block to place")        // message
        );

        // The responder runs on text changes, so a partly typed name passes through
        // onBlockNameChanged too.
        this.targetBlockBox.method_1863(this::onBlockNameChanged);
        // Starts the box with the stored block's display name, so reopening the screen shows the
        // last selection.
        this.targetBlockBox.method_1852(this.options.block.method_9518().getString());

        // tooltip
        this.targetBlockBox.method_47400(class_7919.method_47407(class_2561.method_43470("Block to place")));
        // we can then add this widget to the screen
        this.method_37063(this.targetBlockBox);
    }

    @Override
    void ResetData() {
        // Resets this screen's own cached options, the same object ResetVisuals reads next.
        this.options.Reset();
    }

    @Override
    void ResetVisuals() {
        this.diamSlider.SetActualValue(this.options.diameter);
        this.volSlider.SetActualValue(this.options.volume);
        this.undoSlider.SetActualValue(this.options.undoTimer);
        this.fillSpeedSlider.SetActualValue(this.options.fillSpeed);
        // Rewrites the box text from the reset block's name so the text and the stored block
        // agree.
        this.targetBlockBox.method_1852(this.options.block.method_9518().getString());
    }

    /**
     * Invoked for each text edit. Text that resolves to null, or to a block HoleUtil rejects,
     * returns early, so the last valid block stays selected while the player types. For example,
     * the partial names on the way to a full name change nothing until one resolves to a
     * selectable block.
     */
    void onBlockNameChanged(String name) {
        // try to change block type
        class_2248 tryBlock = H.TryGetBlockByString(name);

        // only allow a valid block that can be selected
        if (tryBlock == null || !HoleUtil.IsValidSelectableBlock(tryBlock))
            return;

        // update
        this.options.block = tryBlock;
        // Only pushed after validation, so LocalPlayerOptions never receives a rejected block from
        // this screen.
        LocalPlayerOptions.PushBlock(this.Type(), tryBlock);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The parent draws first so the icon and label below appear on top of the panel.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        class_2248 block = this.options.block;
        // Falls back to a fixed block so an unset selection still yields a drawable item stack.
        if (block == null)
            block = class_2246.field_10566;

        class_1799 stack = new class_1799(block);

        // An item icon is 16 pixels wide, so the icon's right edge sits 4 + MARGIN pixels inside
        // the panel's right edge, within the 30-pixel gap left of the text box.
        int x = field_2776 + field_2792 - 16 - 4 - MARGIN;
        // The box is 20 pixels tall, so starting 2 below its top leaves 2 pixels above and below
        // the 16-pixel icon; the label's extra 4 lines its text up with the icon.
        int y = this.targetBlockBox.method_46427() + 2;

        guiGraphics.method_51427(stack, x, y);
        guiGraphics.method_25303(this.field_22793, "Selected", field_2776 + MARGIN, y + 4, 0xFFFFFF);
    }

    @Override
    public boolean method_25404(class_11908 event){
        // Escape closes the screen through the client's player before the key is passed on,
        // whatever the text box does with it.
        if(event.comp_4795() == GLFW.GLFW_KEY_ESCAPE){
            this.field_22787.field_1724.method_7346();
        }

        // The text box sees the key first; the parent handler only receives it when both checks on
        // the box are false.
        return this.targetBlockBox.method_25404(event) || this.targetBlockBox.method_20315() || super.method_25404(event);
    }
}
