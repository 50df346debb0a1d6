// Stand-in for net.minecraft.client.gui.widget.ButtonWidget (+ PressAction class_4241, Builder
// class_7840): only what this project calls. A click or Enter/Space while focused presses it.
package net.minecraft;

public class class_4185 extends class_339 {
    protected final class_4241 field_22767; // onPress

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.field_22767 = onPress;
    }

    /** builder */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    /** onPress */
    public void method_25306() { field_22767.onPress(this); }

    @Override public void method_25348(class_11909 click, boolean doubled) { method_25306(); }

    @Override public boolean method_25404(class_11908 input) {
        if (!field_22763 || !field_22764) return false;
        int k = input.comp_4795();
        // The game's button also plays its click sound on these keys; this stub presses without
        // any sound.
        if (k == 257 || k == 32 || k == 335) { method_25306(); return true; } // Enter, Space, keypad Enter
        return false;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }

        /** dimensions */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x; this.y = y; this.width = width; this.height = height;
            return this;
        }

        /** build */
        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }
    }
}
