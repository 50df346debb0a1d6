// Stand-in for net.minecraft.client.gui.screen.Screen (with ParentElement's input dispatch): only what
// this project calls, plus what a host needs to drive it: init with a size, clicks and drags to the
// widget under the cursor, keys and typed characters to the focused one, render, close.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class class_437 implements class_364 {
    protected final class_2561 field_22785; // title
    public class_310 field_22787;           // client
    public int field_22789, field_22790;    // width, height
    protected class_327 field_22793;        // textRenderer
    private final List<class_364> children = new ArrayList<>();
    private final List<class_339> drawables = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** glue (the game's init(client, width, height)): sets the fields, clears the widgets, calls init(). */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    /** init */
    protected void method_25426() {}

    /** addDrawableChild */
    protected <T extends class_339> T method_37063(T child) {
        drawables.add(child);
        children.add(child);
        return child;
    }

    /** children */
    public List<? extends class_364> method_25396() { return children; }

    /** getFocused */
    public class_364 method_25399() { return focused; }

    /** setFocused */
    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        if (element != null) element.method_25365(true);
        focused = element;
    }

    @Override public void method_25365(boolean f) {}
    @Override public boolean method_25370() { return true; }

    /** hoveredElement */
    public Optional<class_364> method_19355(double x, double y) {
        for (class_364 c : children) if (c.method_25405(x, y)) return Optional.of(c);
        return Optional.empty();
    }

    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        Optional<class_364> hit = method_19355(click.x(), click.y());
        if (hit.isEmpty()) return false;
        if (hit.get().method_25402(click, doubled)) {
            method_25395(hit.get());
            if (click.button() == 0) dragging = true;
        }
        return true;
    }

    @Override public boolean method_25406(class_11909 click) {
        if (click.button() == 0 && dragging) {
            dragging = false;
            if (focused != null) return focused.method_25406(click);
        }
        return false;
    }

    @Override public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (focused != null && dragging && click.button() == 0) return focused.method_25403(click, offsetX, offsetY);
        return false;
    }

    @Override public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == 256 && method_25422()) { // Escape
            method_25419();
            return true;
        }
        // The game's screen also moves focus with Tab and the arrow keys; here, keys other than
        // Escape go only to the focused element.
        return focused != null && focused.method_25404(input);
    }

    @Override public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() { return true; }

    /** close */
    public void method_25419() { field_22787.method_1507(null); }

    /** removed */
    public void method_25432() {}

    /** render: the widgets. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 d : new ArrayList<>(drawables)) d.method_25394(context, mouseX, mouseY, delta);
    }

    /** renderWithTooltip: the game's frame of a screen: the background once, then render. */
    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_25394(context, mouseX, mouseY, delta);
    }

    /** renderBackground: the in-game darkening. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }
}
