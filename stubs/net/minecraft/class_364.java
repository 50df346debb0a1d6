// Stand-in for net.minecraft.client.gui.Element: only what this project calls (plus the input
// methods a screen dispatches). charTyped keeps its 1.21.3 shape (char, modifiers).
package net.minecraft;

public interface class_364 {
    /** mouseClicked */
    default boolean method_25402(class_11909 click, boolean doubled) { return false; }
    /** mouseReleased */
    default boolean method_25406(class_11909 click) { return false; }
    /** mouseDragged */
    default boolean method_25403(class_11909 click, double offsetX, double offsetY) { return false; }
    /** keyPressed */
    default boolean method_25404(class_11908 input) { return false; }
    /** charTyped */
    default boolean method_25400(char chr, int modifiers) { return false; }
    /** isMouseOver */
    default boolean method_25405(double x, double y) { return false; }
    /** setFocused */
    void method_25365(boolean focused);
    /** isFocused */
    boolean method_25370();
}
