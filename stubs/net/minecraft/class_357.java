// Stand-in for net.minecraft.client.gui.widget.SliderWidget: only what this project calls, plus the
// mouse and arrow-key handling: the value follows the mouse, then applyValue and updateMessage run.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753; // value, 0..1

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** applyValue */
    protected abstract void method_25344();
    /** updateMessage */
    protected abstract void method_25346();

    /** setValueFromMouse: the knob (8 pixels wide) centred on the mouse. */
    private void method_25345(double mouseX) {
        method_25347((mouseX - (field_22760 + 4)) / (field_22758 - 8));
    }

    /** setValue: clamped; applyValue only on change, updateMessage always. */
    private void method_25347(double value) {
        double old = field_22753;
        field_22753 = Math.clamp(value, 0.0, 1.0);
        if (old != field_22753) method_25344();
        method_25346();
    }

    @Override public void method_25348(class_11909 click, boolean doubled) { method_25345(click.x()); }

    /**
     * No onRelease is overridden, so releasing plays no sound here; the game's slider plays its
     * click sound when the mouse is released.
     */
    @Override protected void method_25349(class_11909 click, double offsetX, double offsetY) { method_25345(click.x()); }

    @Override public boolean method_25404(class_11908 input) {
        int k = input.comp_4795();
        if (k == 263 || k == 262) { // left, right
            method_25347(field_22753 + (k == 263 ? -1.0 : 1.0) / (field_22758 - 8));
            return true;
        }
        return false;
    }
}
