// Stand-in for net.minecraft.entity.player.PlayerEntity: only what this project calls, plus the
// host entry points (what a player does), which call the mod's overrides as the game's
// interaction manager does.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    protected class_1661 inventory;
    private final class_1656 abilities = new class_1656();
    private final String name;
    private int permissionLevel;
    public final List<class_2561> overlayMessages = new ArrayList<>();
    /** The open menu; null while only the player's own inventory is open. */
    public class_1703 field_7512;

    protected class_1657(class_1937 world, UUID uuid, String name) {
        super(class_1299.field_6097, world);
        this.field_6021 = uuid;
        this.name = name;
        this.inventory = new class_1661(this);
    }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }

    public class_1656 method_31549() { return abilities; }

    public boolean method_68878() { return abilities.field_7477; }

    public boolean method_64475(int level) { return permissionLevel >= level; }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        inventory.method_5447(hand == class_1268.field_5808 ? inventory.field_7545 : class_1661.OFF_HAND_SLOT, stack);
    }

    /**
     * Only recorded in this stub, overlay or not; the game shows the message in chat or in the
     * action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) { overlayMessages.add(message); }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // No throw velocity, pickup delay or thrower is set here, unlike the game's drop.
        class_1542 item = new class_1542(method_73183(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_73183().method_8649(item);
        return item;
    }

    /**
     * Never opens a menu in this stub; the game builds the handler from the factory and returns
     * its sync id.
     */
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    public void method_7346() {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = null;
    }

    public boolean method_45015() { return field_7512 != null; }

    // ---- host entry points ----

    public class_1269 useItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5811;
        return stack.method_7909().method_7836(method_73183(), this, hand);
    }

    /** Use on a block: the block's hooks, then the item's useOnBlock, then (as the client falls through) the item's use. */
    public class_1269 useItemOn(class_2338 pos, class_2350 side, class_1268 hand) {
        class_1269 result = interactBlock(pos, side, hand, method_5998(hand));
        if (result.method_23665() || result instanceof class_1269.class_9857) return result;
        return useItem(hand);
    }

    public class_1269 useBlockEmptyHand(class_2338 pos, class_2350 side) {
        return interactBlock(pos, side, class_1268.field_5808, class_1799.field_8037);
    }

    private class_1269 interactBlock(class_2338 pos, class_2350 side, class_1268 hand, class_1799 stack) {
        class_1937 world = method_73183();
        class_3965 hit = new class_3965(faceCenter(pos, side), side, pos, false);
        class_2680 state = world.method_8320(pos);
        boolean holding = !method_6047().method_7960() || !method_6079().method_7960();
        if (!(method_5715() && holding)) {
            class_1269 r = state.method_26204().method_55765(stack, state, world, pos, this, hand, hit);
            if (r.method_23665()) return r;
            if (r == class_1269.field_52423 && hand == class_1268.field_5808) {
                class_1269 r2 = state.method_26204().method_55766(state, world, pos, this, hit);
                if (r2.method_23665()) return r2;
            }
        }
        // There is no item cooldown check here, unlike the game's interaction manager.
        if (stack.method_7960()) return class_1269.field_5811;
        class_1838 context = new class_1838(world, this, hand, stack, hit);
        int count = stack.method_7947();
        class_1269 r = stack.method_7909().method_7884(context);
        if (abilities.field_7477) stack.method_7939(count);
        return r;
    }

    private static class_243 faceCenter(class_2338 pos, class_2350 side) {
        return new class_243(pos.method_10263() + 0.5 + side.method_10148() * 0.5,
            pos.method_10264() + 0.5 + side.method_10164() * 0.5,
            pos.method_10260() + 0.5 + side.method_10165() * 0.5);
    }

    /** Held use: runs this many ticks of the held item's usageTick. */
    public void tickUsing(int ticks) {
        for (int i = 0; i < ticks && method_6115(); i++) method_6076();
    }

    /** Lets go of the use button: the item's onStoppedUsing with the remaining time. */
    public void releaseUsing() { method_6075(); }

    /** Places the block of a block item at pos as BlockItem.place does; false if nothing was placed. */
    public boolean placeBlock(class_2338 pos, class_1799 stack) {
        class_2248 block = class_2248.method_9503(stack.method_7909());
        if (block == null || block == class_2246.field_10124) return false;
        class_1937 world = method_73183();
        class_1750 context = new class_1750(world, this, class_1268.field_5808, stack, new class_3965(
            new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), class_2350.field_11036, pos, false));
        if (!context.method_7716()) return false;
        class_2338 at = context.method_8037();
        class_2680 state = block.method_9605(context);
        // There is no canPlaceAt or entity-collision check and no place sound here, unlike
        // BlockItem.place.
        if (state == null || !world.method_8652(at, state, 11)) return false;
        class_2680 placed = world.method_8320(at);
        if (placed.method_26204() == state.method_26204()) block.method_9567(world, at, placed, this, stack);
        if (!abilities.field_7477) stack.method_7934(1);
        return true;
    }

    /** Breaks the block at pos as the server's interaction manager does; false if it could not. */
    public boolean breakBlock(class_2338 pos) {
        class_1937 world = method_73183();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        if (!abilities.field_7477 && state.method_26214(world, pos) < 0) return false;
        class_2586 blockEntity = world.method_8321(pos);
        class_2248 block = state.method_26204();
        class_2680 broken = block.method_9576(world, pos, state, this);
        boolean removed = world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        if (removed) block.method_9585(world, pos, broken);
        if (abilities.field_7477) return true;
        class_1799 tool = method_6047().method_7972();
        // There is no canHarvest check and no postMine on the tool here, unlike the game's
        // tryBreakBlock, so the tool takes no wear and afterBreak runs even where the game's
        // harvest check would skip it.
        if (removed) block.method_9556(world, this, pos, broken, blockEntity, tool);
        return true;
    }

    public void setSneaking(boolean sneaking) { method_5660(sneaking); }

    public void setPos(double x, double y, double z) { method_5814(x, y, z); }

    public void setLook(float yaw, float pitch) {
        method_36456(yaw);
        method_36457(pitch);
    }

    public void setCreative(boolean creative) {
        abilities.field_7477 = creative;
    }

    public void setOp(boolean op) { permissionLevel = op ? 4 : 0; }
}
