// Stand-in for net.minecraft.client.gui.widget.TextFieldWidget: only what this project calls, plus
// typing: printable characters insert at the cursor, Backspace/Delete/Left/Right/Home/End edit while
// the field is active (visible, focused, editable). Every change calls the change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String field_2092 = ""; // text
    private int field_2108 = 32;    // maxLength
    private boolean editable = true;
    private int cursor;
    private Consumer<String> listener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    /** setText */
    public void method_1852(String text) {
        field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text;
        cursor = field_2092.length();
        method_1874(field_2092);
    }

    /** setVisible */
    public void method_1862(boolean visible) { field_22764 = visible; }

    /** isActive: visible, focused and editable. */
    public boolean method_20315() { return field_22764 && method_25370() && editable; }

    /** onChanged */
    private void method_1874(String text) { if (listener != null) listener.accept(text); }

    /** write: inserts at the cursor, within maxLength. */
    public void method_1867(String text) {
        // Unlike the game's write, this strips no invalid characters from the text and replaces no
        // selection; it only inserts at the cursor.
        int room = field_2108 - field_2092.length();
        if (room <= 0) return;
        if (text.length() > room) text = text.substring(0, room);
        field_2092 = field_2092.substring(0, cursor) + text + field_2092.substring(cursor);
        cursor += text.length();
        method_1874(field_2092);
    }

    private void erase(int offset) {
        int a = Math.min(cursor, cursor + offset), b = Math.max(cursor, cursor + offset);
        a = Math.max(0, a); b = Math.min(field_2092.length(), b);
        if (a == b) return;
        field_2092 = field_2092.substring(0, a) + field_2092.substring(b);
        cursor = a;
        method_1874(field_2092);
    }

    @Override public boolean method_25404(class_11908 input) {
        if (!method_20315()) return false;
        // Only these six keys act, one character at a time. The game's field also has a selection,
        // Shift and Ctrl moves by word, and clipboard shortcuts.
        switch (input.comp_4795()) {
            case 259 -> erase(-1);                                  // Backspace
            case 261 -> erase(1);                                   // Delete
            case 263 -> cursor = Math.max(0, cursor - 1);           // Left
            case 262 -> cursor = Math.min(field_2092.length(), cursor + 1); // Right
            case 268 -> cursor = 0;                                 // Home
            case 269 -> cursor = field_2092.length();               // End
            default -> { return false; }
        }
        return true;
    }

    @Override public boolean method_25400(char chr, int modifiers) {
        if (!method_20315()) return false;
        if (chr < ' ' || chr == '\u00a7' || chr == 127) return false;
        method_1867(String.valueOf(chr));
        return true;
    }

    @Override public void method_25348(class_11909 click, boolean doubled) {
        int x = (int) click.x() - field_22760 - 4;
        class_327 font = class_310.method_1551() == null ? null : class_310.method_1551().field_1772;
        int i = 0;
        while (font != null && i < field_2092.length() && font.method_1727(field_2092.substring(0, i + 1)) <= x) i++;
        cursor = i;
    }

    @Override protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, 0xFF000000);
        context.method_25303(null, field_2092, field_22760 + 4, field_22761 + (field_22759 - 8) / 2,
                editable ? 0xFFE0E0E0 : 0xFF707070);
    }
}
