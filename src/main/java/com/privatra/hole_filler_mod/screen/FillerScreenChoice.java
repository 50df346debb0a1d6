/*
 * Option screen for the Choice filler. Build adds diameter, maximum volume, undo timer and fill
 * speed sliders plus a block-name text box, and each change writes to the Choice options and
 * pushes that one value through LocalPlayerOptions. A typed name replaces the chosen block only
 * when it resolves to a block HoleUtil accepts. Rendering shows the chosen block's icon beside the
 * box, and key presses reach the box first.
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

public class FillerScreenChoice extends FillerScreenSimple
{
    class_342 targetBlockBox;
    private FillerOptionsWithBlock options;

    public FillerScreenChoice(FillerMenuSimple menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);

    }


    @Override
    public FillerType Type() {
        return FillerType.Choice;
    }
    @Override
    void Build() {
        // The cast relies on LocalPlayerOptions returning a FillerOptionsWithBlock for Choice.
        // Reset and render read options, so they depend on Build having run during init.
        options = (FillerOptionsWithBlock)LocalPlayerOptions.Get(Type());
        String color = FillerInfo.GetColor(Type());

        // Slider upper bounds come from the server's client limiters, and diameter, volume and
        // undo timer start at 1.
        diamSlider = new IntSlider(this.field_2776 + MARGIN, GetRowY(), COMP_WIDTH, "Diameter: ", "", color,
                options.diameter, 1, HfmConfig.GetServerData().client_limiters.max_diameter.value,
                v -> {
                options.diameter = v;
                LocalPlayerOptions.PushDiameter(Type(), v);
            }
        );
        method_37063(diamSlider);

        volSlider = new IntSlider(this.field_2776 + MARGIN, GetRowY(), COMP_WIDTH, "Max Volume: ", "", color,
                options.volume, 1, HfmConfig.GetServerData().client_limiters.max_volume.value,
                v -> {
            options.volume = v;
            LocalPlayerOptions.PushVolume(Type(), v);
        });
        method_37063(volSlider);

        undoSlider = new IntSlider(this.field_2776 + MARGIN, GetRowY(), COMP_WIDTH, "Undo Timer: ", " Seconds", color,
                options.undoTimer, 1, HfmConfig.GetServerData().client_limiters.max_undo_timer.value,
                v -> {
                    options.undoTimer = v;
                    LocalPlayerOptions.PushUndoTimer(Type(), v);
                }
        );
        method_37063(undoSlider);

        // The fill speed range runs from the server minimum up to a fixed 120.
        fillSpeedSlider = new IntSlider(this.field_2776 + MARGIN, GetRowY(), COMP_WIDTH, "Fill Speed: ", " Blocks/Seconds", color,
                options.fillSpeed, HfmConfig.GetServerData().client_limiters.min_fill_speed.value, 120,
                v -> {
                    options.fillSpeed = v;
                    LocalPlayerOptions.PushFillSpeed(Type(), v);
                }
        );
        fillSpeedSlider.VisualConverter(v -> v * 20); // show blocks per tick as blocks per second
        method_37063(fillSpeedSlider);

        // text box for the block to place
        int leftPadding = 60;
        int rightPadding = 30;
        // The box leaves 60 pixels on the left for the Selected label and 30 on the right for the
        // icon; with COMP_WIDTH at 236 it is 146 wide.
        int width = COMP_WIDTH - leftPadding - rightPadding;
        targetBlockBox = new class_342(this.field_22793, this.field_2776 + leftPadding + MARGIN, GetRowY(), width, 20, class_2561.method_43470("Block to place"));
        targetBlockBox.method_1863(this::onBlockNameChanged);
        targetBlockBox.method_1852(options.block.method_9518().getString());
        targetBlockBox.method_47400(class_7919.method_47407(class_2561.method_43470("Block to place")));
        method_37063(targetBlockBox);
    }

    @Override
    void ResetData()
    {
        options.Reset();
    }

    @Override
    void ResetVisuals()
    {
        diamSlider.SetActualValue(options.diameter);
        volSlider.SetActualValue(options.volume);
        undoSlider.SetActualValue(options.undoTimer);
        fillSpeedSlider.SetActualValue(options.fillSpeed);

        targetBlockBox.method_1852(options.block.method_9518().getString());
    }

    /**
     * Unknown or rejected names are ignored and the last valid block stays chosen, so partial
     * names typed along the way change nothing.
     */
    void onBlockNameChanged(String name)
    {
        class_2248 tryBlock = H.TryGetBlockByString(name);

        if(tryBlock != null && HoleUtil.IsValidSelectableBlock(tryBlock))
        {
            options.block = tryBlock;
            LocalPlayerOptions.PushBlock(Type(), tryBlock);
        }
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        class_2248 block = options.block;
        // field_10566 is used only for the icon; options.block stays null.
        if(block == null)
            block = class_2246.field_10566;

        class_1799 stack = new class_1799(block);

        // The icon sits 30 in from the panel's right edge and 2 below the box top, and the label
        // is 4 lower still.
        int x = field_2776 + field_2792 - 20 - MARGIN;
        int y = targetBlockBox.method_46427() + 2;
        guiGraphics.method_51427(stack, x, y);



        guiGraphics.method_25303(this.field_22793, "Selected", this.field_2776 + MARGIN, y + 4, 0xFFFFFF);
    }

    @Override
    public boolean method_25404(class_11908 event) {
        // Escape does not return early. While the box is focused, every key counts as handled, so
        // keys the box ignores never reach super.
        if(event.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
            this.field_22787.field_1724.method_7346();
        }

        // pass input to the name box
        return targetBlockBox.method_25404(event) || targetBlockBox.method_20315() || super.method_25404(event);
    }
}
