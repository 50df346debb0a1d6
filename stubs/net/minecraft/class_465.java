// Stand-in for net.minecraft.client.gui.screen.ingame.HandledScreen: only what this project calls,
// plus the game's frame: background, widgets, then the foreground translated to the panel corner.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;             // handler
    protected final class_2561 field_29347;   // playerInventoryTitle
    protected int field_2792 = 176;           // backgroundWidth
    protected int field_2779 = 166;           // backgroundHeight
    protected int field_2776, field_2800;     // x, y
    protected int field_25267 = 8, field_25268 = 6;  // titleX, titleY
    protected int field_25269 = 8, field_25270;      // playerInventoryTitleX, playerInventoryTitleY

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25270 = field_2779 - 94;
    }

    /** getScreenHandler */
    public T method_17577() { return field_2797; }

    @Override protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the title and the inventory title, relative to the panel. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0xFF404040, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0xFF404040, false);
    }

    /** drawMouseoverTooltip: the tooltip of the stack in the slot under the mouse. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        class_1735 slot = slotAt(mouseX, mouseY);
        if (slot != null && slot.method_7681()) context.drawTooltip(field_22787.tooltipOf(slot.method_7677()));
    }

    /** The slot under the mouse (slots are 16x16 at their position in the panel), or null. */
    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            double x = mouseX - field_2776 - slot.field_7873, y = mouseY - field_2800 - slot.field_7872;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
        }
        return null;
    }

    /** mouseClicked: widgets first; a Shift-click on a slot moves its stack in the server's menu
     *  (quick move, as the game's click packet does); other slot clicks are not modelled. */
    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        if (super.method_25402(click, doubled)) return true;
        class_1735 slot = slotAt(click.x(), click.y());
        if (slot == null) return false;
        boolean shift = field_22787.pressedKeys.contains(340) || field_22787.pressedKeys.contains(344);
        class_3222 sp = field_22787.field_1724.getServerPlayer();
        if (shift && sp.field_7512 != null) sp.field_7512.quickMoveClick(sp, slot.field_7874);
        return true;
    }

    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.translate(field_2776, field_2800);
        // Only each stack's item is drawn here, unlike the game, which also draws the count and
        // durability overlay, the highlight of the slot under the mouse and the stack held on the
        // cursor.
        for (class_1735 slot : field_2797.field_7761)
            if (slot.method_7681()) context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
        method_2388(context, mouseX - field_2776, mouseY - field_2800);
        context.translate(-field_2776, -field_2800);
    }

    @Override public boolean method_25404(class_11908 input) {
        if (super.method_25404(input)) return true;
        // The game compares the key with the player's inventory key binding, so a rebound key
        // works there; this stub only ever checks the fixed code 69.
        if (input.comp_4795() == 69) { // the inventory key (E) closes the screen
            method_25419();
            return true;
        }
        return false;
    }

    /** close: the player closes the menu, then the screen goes. */
    @Override public void method_25419() {
        field_22787.field_1724.method_7346();
        super.method_25419();
    }
}
