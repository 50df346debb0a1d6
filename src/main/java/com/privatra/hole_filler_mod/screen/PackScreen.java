/*
 * Container screen for PackMenu that draws a fixed 176 by 152 texture panel centered in the
 * window, with the title centered across the panel width. The constructor presets the panel height
 * and a label y of 56. method_25426 assigns those values again after its super call, then derives
 * the left and top offsets and the title's x from them. Rendering runs the super render and then
 * method_2380 last, so its output lands over everything drawn before it.
 */
package com.privatra.hole_filler_mod.screen;

import com.privatra.hole_filler_mod.H;
import com.privatra.hole_filler_mod.menu.PackMenu;

import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class PackScreen extends class_465<PackMenu> {

    private static final class_2960 BG_TEXTURE = H.ResLoc("textures/screens/pack_screen.png");

    public PackScreen(PackMenu containerMenu, class_1661 playerInv, class_2561 title) {
        super(containerMenu, playerInv, title);
        // These are the values that hold until method_25426 runs; that method sets them again
        // after its super call.
        field_2779 = 152;
        field_25270 = 56;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        field_2792 = 176;
        field_2779 = 152; 
        // Centering example: with field_22789 of 400, field_2776 = (400 - 176) / 2 = 112.
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
        // Half the space left after subtracting the measured width of field_22785 from the panel
        // width, which centers that text inside the panel.
        field_25267 = (this.field_2792 - field_22793.method_27525(field_22785)) / 2;
        field_25270 = 56;
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // Copies the region from texture origin (0, 0), of panel size 176 by 152, out of a sheet
        // declared as 256 by 256.
        graphics.method_25290(class_10799.field_56883, BG_TEXTURE, field_2776, field_2800, 
                              0.0F, 0.0F, field_2792, field_2779, 256, 256);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The frame has already drawn the background (method_25420) once; method_2380 comes last
        // so it sits on top.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        this.method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        super.method_2388(graphics, mouseX, mouseY); }
}
