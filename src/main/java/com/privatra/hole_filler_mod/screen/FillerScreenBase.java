/*
 * Base screen for filler option menus. method_25426 sizes a 256-by-256 panel centred on screen,
 * lets a subclass add rows through Build, then adds a client display toggle and a Reset button
 * along the bottom. Subclasses supply Type, which selects the option set from LocalPlayerOptions
 * and the item icon drawn at the top. Rows are placed by GetRowY, whose counter restarts on each
 * init. The toggle cycles two client display flags, saves the client config and sends the particle
 * flag to the server.
 */
package com.privatra.hole_filler_mod.screen;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.client.LocalPlayerOptions;
import com.privatra.hole_filler_mod.config.ClientConfigData;
import com.privatra.hole_filler_mod.config.HfmConfig;
import com.privatra.hole_filler_mod.data_types.FillerType;
import com.privatra.hole_filler_mod.data_types.filler_options.FillerOptionsBase;
import com.privatra.hole_filler_mod.menu.FillerMenuSimple;
import com.privatra.hole_filler_mod.network.C2SParticlesSyncMessage;
import com.privatra.hole_filler_mod.screen.widgets.Slider;
import com.privatra.hole_filler_mod.util.FillerInfo;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_7919;
import net.minecraft.class_9848;

public class FillerScreenBase extends class_465<FillerMenuSimple> {

    private static final class_2960 TEXTURE = H.ResLoc("textures/screens/filler_screen.png");
    static int ROW_START = 30;
    static int ROW_HEIGHT = 20;
    static int MARGIN = 10;

    /**
     * This is the width of a row widget, recomputed in method_25426 as panel width minus 20, which
     * gives 236.
     */
    int COMP_WIDTH = 200;

    /**
     * Row counter advanced by each GetRowY call.
     */
    int rowIndex = 0;

    public FillerType Type()
    {
        return FillerType.Basic;
    }
    public FillerScreenBase(FillerMenuSimple menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }

    class_4185 clientToggleButton;

    FillerOptionsBase GetOptions()
    {
        return LocalPlayerOptions.Get(Type());
    }
    void PushOptions() { LocalPlayerOptions.Push(Type()); }


    @Override
    protected void method_25426() {
        // Set up GUI dimensions
        this.field_2792 = 256;
        this.field_2779 = 256;
        // The panel origin is the centred offset: with field_22789 at 480, (480 - 256) / 2 = 112.
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2; // Center title
        this.field_25268 = 60; // Top margin for the title

        COMP_WIDTH = this.field_2792 - 20;
        // Zeroed before Build on every init, since GetRowY advances it and a repeat init would
        // otherwise place rows below the old ones.
        rowIndex = 0;

        // Let subclasses add their widgets first
        Build();

        // Client toggle button
        clientToggleButton = class_4185.method_46430(
                        class_2561.method_43470(GetClientConfigString()),
                        button -> OnClientToggle())
                .method_46434(
                        this.field_2776 + this.field_2792 - MARGIN - 50 - 70,
                        this.field_2800 + this.field_2779 - MARGIN - 20,
                        60,
                        20
                )
                .method_46431();

        // The toggle spans left + 126 to left + 186, leaving a 10-pixel gap before Reset at left +
        // 196. Both buttons end 10 above the panel's bottom edge.
        method_37063(clientToggleButton);
        clientToggleButton.method_47400(class_7919.method_47407(class_2561.method_43470("Toggle Client Config")));

        // Reset all button
        class_4185 resetButton = class_4185.method_46430(
                    class_2561.method_43470("Reset"),
                    button -> OnReset())
                .method_46434(
                    this.field_2776 + this.field_2792 - MARGIN -50 ,
                    this.field_2800 + this.field_2779 - MARGIN - 20,
                    50,
                    20
                )
                .method_46431();
        method_37063(resetButton);
    }


    // Override this to add per-class widgets
    void Build() {}

    /**
     * Data is reset before it is pushed, and widgets are refreshed last so they show the reset
     * values.
     */
    void OnReset()
    {
        ResetData();
        PushOptions();
        ResetVisuals();
    }

    void ResetData()
    {
        GetOptions().Reset();
    }

    /**
     * Empty here; subclasses move their widgets back to the reset values.
     */
    void ResetVisuals()
    {
    }


    /**
     * Progress and particles give Both, only progress gives Progress, and only particles gives
     * Particles. Neither, or a missing config, gives None.
     */
    String GetClientConfigString()
    {
        ClientConfigData cd = HfmConfig.GetClientData();
        if(cd == null)
            return "None";
        boolean progress = cd.show_progress_overlay.value;
        boolean particles = cd.show_particles.value;

        if (progress)
        {
            if(particles)
                return "Both";
            else
                return "Progress";
        }
        else
        {
            if(particles)
                return "Particles";
            else
                return "None";
        }
    }

    /**
     * Does nothing without a client config. Otherwise it changes both flags, saves, relabels the
     * button, and sends only the particle flag to the server.
     */
    void OnClientToggle()
    {
        ClientConfigData cd = HfmConfig.GetClientData();
        if(cd == null)
            return;
        boolean progress = cd.show_progress_overlay.value;
        boolean particles = cd.show_particles.value;

        // cycle: on,off -> off,on -> on,on -> off,off -> on,off
        if (progress)
        {
            if(!particles) // on,off -> off,on
            {
                cd.show_progress_overlay.value = false;
                cd.show_particles.value = true;
            }
            else // on,on -> off,off
            {
                cd.show_progress_overlay.value = false;
                cd.show_particles.value = false;
            }
        }
        else
        {
            if(particles) // off,on -> on,on
            {
                cd.show_progress_overlay.value = true;
            }
            else // off,off -> on,off
            {
                cd.show_progress_overlay.value = true;
                cd.show_particles.value = false;
            }
        }
        HfmConfig.Client.Save();


        clientToggleButton.method_25355( class_2561.method_43470(GetClientConfigString()));

        C2SParticlesSyncMessage message = new C2SParticlesSyncMessage(cd.show_particles.value);
        NetworkManager.sendToServer(message);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Calculate centered position
        int left = (this.field_22789 - this.field_2792) / 2;
        // Same centring as method_25426, recomputed here rather than read from field_2776 and
        // field_2800.
        int top = (this.field_22790 - this.field_2779) / 2;

        // Fill background
        int color = class_9848.method_61324(255, 26, 29, 43);
        int border = class_9848.method_61324(255, 4, 4, 6);
        guiGraphics.method_25294(left, top, left + this.field_2792, top + this.field_2779, color); // ARGB format

        // Four one-pixel strips along the top, bottom, left and right edges draw the border over
        // the filled background.
        guiGraphics.method_25294(left, top, left + this.field_2792, top+1, border);
        guiGraphics.method_25294(left, top+field_2779 - 1, left + this.field_2792, top + this.field_2779, border);

        guiGraphics.method_25294(left, top, left + 1, top+field_2779, border);
        guiGraphics.method_25294(left + this.field_2792 - 1, top, left + this.field_2792, top+field_2779, border);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Call super.render() to draw widgets, tooltips, and other GUI elements
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // Draw the filler's item icon at the top centre
        class_1799 stack = FillerInfo.GetStack(Type());
        int iconSize = 16; // Item icon size in pixels
        // Centres the 16-pixel icon, so on a 256 panel it starts 128 - 8 = 120 from the panel's
        // left edge.
        int absX = this.field_2776 + this.field_2792 / 2 - iconSize / 2;
        int absY = this.field_2800 + 7;
        guiGraphics.method_51427(stack, absX, absY);
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        // Draw the title text
        int white = class_9848.method_61324(255, 255, 255, 255);
        guiGraphics.method_51439(this.field_22793, this.field_22785,
                this.field_25267, this.field_25268, white, false);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // Forward clicks to widgets first
        super.method_25402(event, doubleClick);

        // Always reports the click as handled, whatever the widgets returned.
        return true;
    }

    @Override
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        // Pass drag events to widgets for slider interaction
        if (this.method_25399() instanceof Slider slider ||
                this.method_25399() instanceof class_342 textBox) {
            // While a Slider or text box is focused, drags go straight to it and skip the parent
            // handling.
            return this.method_25399().method_25403(event, dragX, dragY);
        }
        return super.method_25403(event, dragX, dragY);
    }

    int GetRowY()
    {
        int top = (this.field_22790 - this.field_2779) / 2;
        // The first row lands 90 below the panel top (50 + 30 + 10), and each later row is 25
        // lower (20 high plus half the 10 margin).
        return 50 + ROW_START + top + 10 + (ROW_HEIGHT + MARGIN / 2) * rowIndex++;
    }
}
