/*
 * Settings screen for the smart filler. It rebuilds the four sliders itself and adds a preserve
 * block text box and an On/Off preserve toggle. Everything writes into an options object cached
 * from LocalPlayerOptions and pushes changes back. The preserveMode flag drives three things
 * together: whether the text box is editable, the toggle's label and whether render draws the
 * preserve icon. OnTogglePreserve and ResetVisuals both update all three from that flag. Key
 * handling matches the slice screen: Escape closes, and the text box gets first claim on keys.
 */
package com.privatra.hole_filler_mod.screen;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsSmart;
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
import net.minecraft.class_4185;
import net.minecraft.class_7919;
import org.lwjgl.glfw.GLFW;

public class FillerScreenSmart extends FillerScreenSimple {

    /**
     * Editable only while preserve mode is on; the responder still validates any name before
     * storing it.
     */
    class_342 targetBlockBox;
    /**
     * Separate from the parent's private options field; it holds preserveMode and the block used
     * when preserving.
     */
    private FillerOptionsSmart options;

    public FillerScreenSmart(FillerMenuSimple menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    /**
     * Created at the end of Build and relabeled by OnTogglePreserve and ResetVisuals, so those
     * must run after Build.
     */
    class_4185 preserveToggle;

    @Override
    public FillerType Type() {
        return FillerType.Smart;
    }

    /**
     * Replaces the parent's Build entirely without calling super.Build(); the inherited slider
     * fields are assigned here.
     */
    @Override
    void Build() {

        // CACHE LOCAL OPTIONS
        this.options = (FillerOptionsSmart)LocalPlayerOptions.Get(this.Type());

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

        // The maximum is a fixed 120 and the minimum comes from the server limits; displayed
        // values are the raw value times 20, so 5 reads as 100.
        this.fillSpeedSlider = new IntSlider(field_2776 + MARGIN, this.GetRowY(), COMP_WIDTH, "Fill Speed: ", " Blocks/Seconds", color, this.options.fillSpeed, HfmConfig.GetServerData().client_limiters.min_fill_speed.value, 120, v -> {
            this.options.fillSpeed = v;
            LocalPlayerOptions.PushFillSpeed(this.Type(), v);
        });
        this.fillSpeedSlider.VisualConverter(v -> v*20);
        method_37063(this.fillSpeedSlider);

        // ADD THE BLOCK CHOOSER (TEXT INPUT)
        int leftPadding = 60;
        int rightPadding = 30; // slot

        // Same geometry as the slice screen: the box is COMP_WIDTH minus 90, leaving 60 pixels for
        // the label and 30 for the icon.
        int width = COMP_WIDTH - leftPadding - rightPadding;
        this.targetBlockBox = new class_342(
                this.field_22793, // the font renderer
                field_2776 + leftPadding + MARGIN, // x
                this.GetRowY(), // y
                width, 20,
                class_2561.method_43470("Preserve Block")        // message
        );

        // Called on text changes; onBlockNameChanged ignores names that do not resolve to a
        // selectable block.
        this.targetBlockBox.method_1863(this::onBlockNameChanged);
        this.targetBlockBox.method_1852(this.options.block.method_9518().getString());

        // tooltip
        this.targetBlockBox.method_47400(class_7919.method_47407(class_2561.method_43470("Block to fill non-surface hole positions with.")));
        // Editing follows the stored flag from the start, so with preserve off the box shows the
        // block but cannot be edited.
        this.targetBlockBox.method_1862(this.options.preserveMode);
        // we can then add this widget to the screen
        this.method_37063(this.targetBlockBox);

        // preserve toggle
        String preserveText = this.options.preserveMode ? "Preserve: On" : "Preserve: Off";
        // The toggle sits at the bottom-left of the panel: its y is the panel top plus height
        // minus MARGIN minus its 20-pixel height, so its bottom edge is MARGIN above the panel's
        // bottom edge. It is 90 pixels wide.
        this.preserveToggle = class_4185.method_46430(
                        class_2561.method_43470(preserveText), // The message displayed on the button
                        button -> OnTogglePreserve())                // defined below
                .method_46434( field_2776 + MARGIN, // x,y
                        field_2800 + field_2779 - MARGIN - 20, 90, 20) // width, height
                .method_46431();
        // The tooltip describes what preserve mode does; the button's own label only shows On or
        // Off.
        this.preserveToggle.method_47400(class_7919.method_47407(class_2561.method_43470("If True, non-surface positions will be filled with the block specified.")));

        this.method_37063(this.preserveToggle);
    }

    @Override
    void ResetData() {
        // Resets the cached smart options, then prints GetOptions() afterwards.
        this.options.Reset();
        this.GetOptions().Print();
    }

    @Override
    void ResetVisuals() {
        this.diamSlider.SetActualValue(this.options.diameter);
        this.volSlider.SetActualValue(this.options.volume);
        this.undoSlider.SetActualValue(this.options.undoTimer);
        this.fillSpeedSlider.SetActualValue(this.options.fillSpeed);
        this.targetBlockBox.method_1852(this.options.block.method_9518().getString());
        // Restores editability along with the text, since the reset can change preserveMode.
        targetBlockBox.method_1862(this.options.preserveMode);
        // Relabels the toggle from the reset flag so it matches the box's editable state.
        this.preserveToggle.method_25355(class_2561.method_43470(this.options.preserveMode ? "Preserve: On" : "Preserve: Off"));
    }

    /**
     * Runs for every edit; a null or non-selectable result leaves the stored block and
     * LocalPlayerOptions untouched.
     */
    void onBlockNameChanged(String name) {
        // try to change block type
        class_2248 tryBlock = H.TryGetBlockByString(name);

        // only allow a valid block that can be selected
        if (tryBlock == null || !HoleUtil.IsValidSelectableBlock(tryBlock))
            return;

        // update
        this.options.block = tryBlock;
        LocalPlayerOptions.PushBlock(this.Type(), tryBlock);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The parent draws first so the preserve icon and label land on top.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        class_2248 block = this.options.block;
        if (block == null)
            block = class_2246.field_10566;

        class_1799 stack = new class_1799(block);

        int x = field_2776 + field_2792 - 16 - 4 - MARGIN;
        int y = this.targetBlockBox.method_46427() + 2;

        // The icon and "Preserve" label are drawn only while preserve mode is on. The icon sits 2
        // pixels below the box top, centering 16 pixels in a 20-pixel box, and the label is 4
        // pixels lower still.
        if(this.options.preserveMode) {
            guiGraphics.method_51427(stack, x, y);
            guiGraphics.method_25303(this.field_22793, "Preserve", field_2776 + MARGIN, y + 4, 0xFFFFFF);
        }
    }

    @Override
    public boolean method_25404(class_11908 event){
        // Escape closes the screen through the client's player before the key is passed on.
        if(event.comp_4795() == GLFW.GLFW_KEY_ESCAPE){
            this.field_22787.field_1724.method_7346();
        }

        // The text box gets the key first; the parent handler only sees it when both box checks
        // are false.
        return this.targetBlockBox.method_25404(event) || this.targetBlockBox.method_20315() || super.method_25404(event);
    }

    /**
     * Flips preserveMode and keeps the text box's editability and the button label in step with
     * the new value.
     */
    void OnTogglePreserve() {
        // toggle the current mode
        this.options.preserveMode = !this.options.preserveMode;

        // change label text and active state depending on toggle mode
        String preserveText = this.options.preserveMode ? "Preserve: On" : "Preserve: Off";
        // With preserve off the box becomes read-only but keeps its text, so turning it back on
        // restores the previous block.
        targetBlockBox.method_1862(this.options.preserveMode);
        this.preserveToggle.method_25355(
                class_2561.method_43470(preserveText)
        );

        // Pushes the whole options entry for this type, unlike the per-field pushes the slider
        // callbacks make.
        LocalPlayerOptions.Push(this.Type());
    }
}
