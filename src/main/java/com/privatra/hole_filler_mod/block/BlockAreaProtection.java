/*
 * Defines a protection block whose range is changed by right-clicking. A diamond in hand raises
 * the range through ProtectionData and uses up the diamond. An empty hand lowers the range and
 * gives one diamond back. ProtectionData keeps the range, upgrade count and active flag for each
 * position, and the block state copies them into LEVEL and ACTIVE so GetLightLevel can follow
 * them. Placement registers a ProtectedAreaInfo, and redstone power clears ACTIVE. Breaking drops
 * one diamond per upgrade and removes the area.
 */
package com.privatra.hole_filler_mod.block;

import com.privatra.hole_filler_mod.client.ModifierKeys;
import com.privatra.hole_filler_mod.data.ProtectionData;
import com.privatra.hole_filler_mod.data_types.IShowTooltip;
import com.privatra.hole_filler_mod.data_types.ProtectedAreaInfo;
import com.privatra.hole_filler_mod.tiles.TileAreaProtection;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9904;

@SuppressWarnings("deprecation")
public class BlockAreaProtection extends class_2248 implements class_2343, IShowTooltip {
    /**
     * Holds 0 to 7; UpdateVisuals sets it from ProtectionData's upgrade count and GetLightLevel
     * reads it.
     */
    public final static class_2758 LEVEL = class_2758.method_11867("level", 0, 7);
    /**
     * False while the position is powered, as set at placement and in neighbour updates; an
     * inactive block gives light 0.
     */
    public final static class_2746 ACTIVE = class_2746.method_11825("active");

    public BlockAreaProtection(class_4970.class_2251 properties) {
        super(properties.method_9631(BlockAreaProtection::GetLightLevel).method_9629(1.0f, 8.0f));

        // New states start at level 0 and active; method_9605 then sets ACTIVE from the real power
        // at the placement position.
        class_2680 defaultState = field_10647.method_11664()
            .method_11657(LEVEL, 0)
            .method_11657(ACTIVE, true);

        method_9590(defaultState);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{LEVEL, ACTIVE});
    }

    /**
     * An empty hand lowers the range and a diamond raises it; any other item changes nothing but
     * still goes through the refresh below. Both branches run whatever method_8608 returns. The
     * Ping, method_5431 and the method_8413 call with flag 3 run only when method_8608 is false
     * and a TileAreaProtection is present. Every path returns field_5812.
     */
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 worldIn, class_2338 pos, class_1657 playerIn, class_1268 handIn, class_3965 hit) {
        if (stack.method_7960()) {
            DecreaseRange(worldIn, playerIn, stack, pos);
        } 
        else if (stack.method_7909() == class_1802.field_8477) {
            IncreaseRange(worldIn, playerIn, stack, pos);
        }

        if (!worldIn.method_8608()) {
            class_2586 te = worldIn.method_8321(pos);
            if (te instanceof TileAreaProtection) {
                TileAreaProtection tap = (TileAreaProtection)te;
                TileAreaProtection.Ping(worldIn, pos);
                tap.method_5431();
                worldIn.method_8413(pos, state, state, 3);
            }
        }

        return class_1269.field_5812;
    }

    /**
     * Acts only if ProtectionData accepts the increase. It then takes one item unless method_68878
     * is true, reports for example "Range Increased: 3/" plus MAX_HALF_EXTENTS, plays a sound and
     * pushes the new LEVEL. A refusal leaves everything as it was and returns false, which callers
     * ignore.
     */
    boolean IncreaseRange(class_1937 level, class_1657 player, class_1799 stack, class_2338 pos) {
        if (ProtectionData.IncreaseRange(level, pos)) {
            if (!player.method_68878())
                stack.method_7934(1);

            int newRange = ProtectionData.GetRange(level, pos);
            int maxRange = ProtectedAreaInfo.MAX_HALF_EXTENTS;
            String text = "Range Increased: " + newRange + "/" + maxRange;
            player.method_7353(class_2561.method_43470(text), true);
            level.method_8396(null, pos, class_3417.field_46649, class_3419.field_15245, 1.0f, 1.2f);
            UpdateVisuals(level, pos);
            return true;
        }
        return false;
    }

    /**
     * Mirrors IncreaseRange: after a successful decrease one diamond is handed back unless
     * method_68878 is true, so each step down refunds what a step up cost.
     */
    boolean DecreaseRange(class_1937 level, class_1657 player, class_1799 stack, class_2338 pos) {
        if (ProtectionData.DecreaseRange(level, pos)) {
            if (!player.method_68878()) {
                // Give the diamond back, dropping it if the inventory is full
                class_1799 itemStack = new class_1799(class_1802.field_8477);
                if (!player.method_31548().method_7394(itemStack)) {
                    player.method_7328(itemStack, false);
                }
            }

            int newRange = ProtectionData.GetRange(level, pos);
            int maxRange = ProtectedAreaInfo.MAX_HALF_EXTENTS;
            String text = "Range Decreased: " + newRange + "/" + maxRange;
            player.method_7353(class_2561.method_43470(text), true);
            level.method_8396(null, pos, class_3417.field_46650, class_3419.field_15245, 1.0f, 1.2f);
            UpdateVisuals(level, pos);
            return true;
        }
        return false;
    }

    // Should be called when range changes or there's some other important change
    void UpdateVisuals(class_1937 level, class_2338 pos) {
        // Reads the current state so ACTIVE is kept and only LEVEL changes; for example 3 upgrades
        // give LEVEL 3, which GetLightLevel turns into light 7 while active.
        class_2680 state = level.method_8320(pos);
        state = state.method_11657(LEVEL, ProtectionData.GetUpgradeCount(level, pos));

        level.method_8501(pos, state);
    }

    @Override
    public void method_9567(class_1937 worldIn, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // Registration happens only where method_8608 is false and a placer exists; a placement
        // without a placer registers no ProtectedAreaInfo.
        if (worldIn.method_8608()) return;
        if (placer == null) return;

        // Uses the same power test as method_9605, so the stored area starts in step with the
        // ACTIVE value just placed.
        boolean shouldBeActive = !worldIn.method_49803(pos);

        ProtectionData data = ProtectionData.get(worldIn);
        ProtectedAreaInfo area = new ProtectedAreaInfo(pos, shouldBeActive);
        data.AddProtectedArea(area);
        TileAreaProtection.Ping(worldIn, pos);

        super.method_9567(worldIn, pos, state, placer, stack);
    }

    /**
     * Sets ACTIVE from redstone power at the target position, so placing onto a powered spot gives
     * an inactive block from the start.
     */
    public class_2680 method_9605(class_1750 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        boolean shouldBeActive = !level.method_49803(pos);
        return this.method_9564().method_11657(ACTIVE, shouldBeActive);
    }

    @Override
    public void method_9556(class_1937 level, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // Passes the breaking player so a creative break skips the diamond drop.
        OnBlockDestroyed(level, pos, player);
        super.method_9556(level, player, pos, state, blockEntity, tool);
    }

    @Override
    public void method_9585(class_1936 level, class_2338 pos, class_2680 state) {
        // No player is available here, so OnBlockDestroyed treats this as a non-creative removal
        // and drops the diamonds.
        OnBlockDestroyed((class_1937)level, pos, null);
        super.method_9585(level, pos, state);
    }

    /**
     * Null players count as not creative. Creative is read from the abilities' field_7477, and
     * everyone else gets the diamond drop before the area is removed.
     */
    public void OnBlockDestroyed(class_1937 level, class_2338 pos, class_1657 player) {
        if (level.method_8608()) return;
    
        boolean playerIsCreative = (player != null) && player.method_31549().field_7477;

        if (!playerIsCreative) {
            DropContents(level, pos);
        }

        ProtectionData.RemoveArea(level, pos);
    }

    /**
     * Must run before the area is removed, since the diamond count is read from ProtectionData by
     * position; for example 4 upgrades drop one stack of 4 diamonds.
     */
    void DropContents(class_1937 level, class_2338 pos) {
        if (level.method_8608()) return;

        // Drop diamonds for increased upgrades
        int upgradeCount = ProtectionData.GetUpgradeCount(level, pos);
        class_2248.method_9577(level, pos, new class_1799(class_1802.field_8477, upgradeCount));

        ProtectionData.RemoveArea(level, pos);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_9904 orientation, boolean notify) {
        super.method_9612(state, level, pos, block, orientation, notify);
        if (level.method_8608()) return;

        boolean power = level.method_49803(pos);
        boolean previous = state.method_11654(ACTIVE);

        boolean shouldBeActive = !power;

        // Acts only on a change: becoming powered while ACTIVE is true gives shouldBeActive false.
        // The new state takes ProtectionData.IsActive after SetActive, so the block follows what
        // ProtectionData settled on. Only a switch back to active pings the tile.
        if (shouldBeActive != previous) {
            ProtectionData.SetActive(level, pos, shouldBeActive);
            boolean result = ProtectionData.IsActive(level, pos);
            level.method_8501(pos, state.method_11657(ACTIVE, result));

            if (result) {
                TileAreaProtection.Ping(level, pos);
            }
        }
    }

    @Override
    public void appendHoverText(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flagIn) {
        // Holding Control lists the controls using INCREASE_HALF_EXTENTS and HEIGHT_HALF_EXTENTS,
        // so the text stays in step with ProtectedAreaInfo; otherwise a single hint line is shown.
        if (ModifierKeys.isControlDown()) {
            String styleGrey = "\u00a77";
            String styleYellow = "\u00a7e";
            String styleRed = "\u00a7c";

            int rangeIncrement = ProtectedAreaInfo.INCREASE_HALF_EXTENTS;

            tooltip.add(class_2561.method_43470(styleGrey + "Range " + styleYellow + "+" + rangeIncrement + styleGrey + " - Right Click w/ Diamond."));
            tooltip.add(class_2561.method_43470(styleGrey + "Range " + styleRed + "-" + rangeIncrement + styleGrey + " - Right Click."));
            tooltip.add(class_2561.method_43470(styleGrey + "Height fixed at +- " + ProtectedAreaInfo.HEIGHT_HALF_EXTENTS));
            tooltip.add(class_2561.method_43470(styleGrey + "Power with Redstone to disable."));
            tooltip.add(class_2561.method_43470(styleGrey + "Protect an area from being affected by a Hole Filler/Maker."));     
        } 
        else {
            tooltip.add(class_2561.method_43470("Hold\u00a77 'Control'\u00a7r for info."));
        }
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TileAreaProtection(pos, state);
    }

    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // Returns the tile's tick only for states of this block and null otherwise.
        return state.method_26204() instanceof BlockAreaProtection ? TileAreaProtection::tick : null;
    }

    public static int GetLightLevel(class_2680 state) {
        if (state == null) return 0;
        // Null or inactive states give 0. Otherwise the light is 1 + 2 × LEVEL, capped at 15:
        // level 0 gives 1, level 3 gives 7 and level 7 gives 15.
        boolean active = state.method_11654(ACTIVE);
        if (!active) return 0;

        int level = state.method_11654(LEVEL);
        return Math.min( 1 + level * 2, 15);
    }
}
