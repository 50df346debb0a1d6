// Stand-in for net.minecraft.client.gui.widget.ClickableWidget: only what this project calls, plus
// the input handling screens dispatch to it. Rendering records into the class_332.
package net.minecraft;

public abstract class class_339 implements class_364 {
    protected int field_22760, field_22761; // x, y
    protected int field_22758, field_22759; // width, height
    private class_2561 field_22754;         // message
    public boolean field_22763 = true;       // active
    public boolean field_22764 = true;       // visible
    protected boolean field_22762;           // hovered
    private boolean focused;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x; field_22761 = y; field_22758 = width; field_22759 = height; field_22754 = message;
    }

    public int method_46426() { return field_22760; }  // getX
    public int method_46427() { return field_22761; }  // getY
    public int method_25368() { return field_22758; }  // getWidth
    public void method_25355(class_2561 message) { field_22754 = message; } // setMessage
    public class_2561 method_25369() { return field_22754; }                 // getMessage
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; } // setTooltip

    @Override public void method_25365(boolean focused) { this.focused = focused; }
    @Override public boolean method_25370() { return focused; }

    /** render: records the widget, and its tooltip while hovered. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        field_22762 = context != null && mouseX >= field_22760 && mouseY >= field_22761
                && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
        method_48579(context, mouseX, mouseY, delta);
        if (field_22762 && tooltip != null) context.drawTooltip(tooltip.field_41102);
    }

    /** renderWidget: the message centred, by default. */
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The game's widget leaves renderWidget abstract; this stub gives it a default body that
        // draws the message centred.
        class_327 font = class_310.method_1551() == null ? null : class_310.method_1551().field_1772;
        String text = field_22754 == null ? "" : field_22754.getString();
        int w = font == null ? 0 : font.method_1727(text);
        context.method_51439(font, field_22754 == null ? class_2561.method_43470("") : field_22754,
                field_22760 + (field_22758 - w) / 2, field_22761 + (field_22759 - 8) / 2, 0xFFFFFFFF, true);
    }

    /** isMouseOver */
    @Override public boolean method_25405(double x, double y) {
        return field_22763 && field_22764 && x >= field_22760 && y >= field_22761
                && x < field_22760 + field_22758 && y < field_22761 + field_22759;
    }

    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        if (!field_22763 || !field_22764 || click.button() != 0 || !method_25405(click.x(), click.y())) return false;
        // No click sound plays here, while the game's widget plays its click sound before calling
        // onClick.
        method_25348(click, doubled);
        return true;
    }

    @Override public boolean method_25406(class_11909 click) {
        if (click.button() != 0) return false;
        method_25357(click);
        return true;
    }

    @Override public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (click.button() != 0) return false;
        method_25349(click, offsetX, offsetY);
        return true;
    }

    /** onClick */
    public void method_25348(class_11909 click, boolean doubled) {}
    /** onRelease */
    public void method_25357(class_11909 click) {}
    /** onDrag */
    protected void method_25349(class_11909 click, double offsetX, double offsetY) {}
}
