/*
 * Covers the hole maker's three uses. A plain use fires one charge, which clears a sphere of stone
 * and drops its items at the player. Control plus holding builds a charge, which on release is
 * paid for with the cost shown in the item's tooltip table. Shift plus holding stores catalyst as
 * energy. Each test first sets the stored charge to zero through PlayerOptionsData, because that
 * value belongs to the player and would otherwise carry over between tests.
 */
package com.privatra.hole_filler_mod.jobs;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.core.ModItems;
import com.privatra.hole_filler_mod.data.PlayerOptionsData;
import com.privatra.hole_filler_mod.util.MakerTable;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class HoleMakerTest {
    /** Job 10: a plain use fires one charge that clears a sphere of radius 4, gives the drops, hurts no player. */
    @Test
    void plainUseFiresOneChargeThatClearsASphere() {
        class_2338 origin = reset();
        // With no stored charge, the plain use has to consume a held catalyst.
        PlayerOptionsData.SetCharge(PLAYER, 0);
        // This fills a solid 13 × 13 × 8 stone block reaching down from the origin, wide enough to
        // contain the radius-4 sphere.
        for (int x = -6; x <= 6; x++)
            for (int z = -6; z <= 6; z++)
                for (int y = -7; y <= 0; y++) set(origin.method_10069(x, y, z), class_2246.field_10340);
        hold(new class_1799(ModItems.maker.get()));
        give(new class_1799(ModItems.catalyst_1.get(), 3));

        PLAYER.useItem(class_1268.field_5808);
        tick(20);

                int cleared = 0;
        for (int x = -6; x <= 6; x++)
            for (int z = -6; z <= 6; z++)
                for (int y = -7; y <= 0; y++) {
                    class_2338 p = origin.method_10069(x, y, z);
                    // A cell counts as inside the sphere when its distance from (0,1,0) is at most
                    // 4, which works out to more than 50 cells below the surface.
                    boolean inSphere = Math.sqrt(x * x + (y - 1) * (y - 1) + z * z) <= 4; // centred on the cell above the hit face
                    assertEquals(inSphere ? class_2246.field_10124 : class_2246.field_10340, at(p), p.toString());
                    if (inSphere) cleared++;
                }
        assertTrue(cleared > 50);
        // Each cleared cell gives one item at the player's position.
        assertEquals(cleared, dropsNearPlayer(class_2246.field_10340.method_8389()));
        // One of the three catalysts is used.
        assertEquals(2, itemCount(PLAYER.method_31548(), ModItems.catalyst_1.get()));
        String explosion = WORLD.explosions.getLast();
        // The recorded explosion has power 4.0 and excludes the player from damage and knockback.
        assertTrue(explosion.contains("power 4.0") && explosion.contains("class_3222 shouldDamage=false knockback=0.0"), explosion);
    }

    /** Control+hold: the charge rises with messages, release pays the tooltip table's cost; the nuke when allowed. */
    @Test
    void controlHoldChargesAndPaysTheTableCost() {
        reset();
        PlayerOptionsData.SetCharge(PLAYER, 0);
        hold(new class_1799(ModItems.maker.get()));
        give(new class_1799(ModItems.catalyst_3.get()));
        // Holding Control and Shift expands the tooltip into the cost table.
        keys(CONTROL, SHIFT);
        List<class_2561> table = CLIENT.tooltipOf(PLAYER.method_6047());
        for (int charge : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 20}) {
            // A row is spaces, the charge, spaces and a bar, and the number after the bar must
            // equal MakerTable's cost.
            String row = table.stream().map(class_2561::getString).filter(l -> l.matches(" +" + charge + " +\\|.*"))
                .findFirst().orElseThrow();
            assertEquals(MakerTable.GetEnergyCost(charge), Integer.parseInt(row.split("\\|")[1].strip()), row);
        }

        keys(CONTROL);
        PLAYER.useItem(class_1268.field_5808);
        // Holding for 31 ticks raises the charge from 1 to its cap of 8, one message per step, and
        // the release repeats "Charge: 8 / 8".
        PLAYER.tickUsing(31);
        PLAYER.releaseUsing();
        assertEquals(List.of("Charging", "Charge: 2 / 8", "Charge: 3 / 8", "Charge: 4 / 8", "Charge: 5 / 8", "Charge: 6 / 8",
            "Charge: 7 / 8", "Charge: 8 / 8", "Charge: 8 / 8"), messages());
        // The single catalyst_3 stores 100, and charge 8 costs 91, which leaves 9.
        assertEquals(100 - 91, PlayerOptionsData.GetCharge(PLAYER));
        assertEquals(0, itemCount(PLAYER.method_31548(), ModItems.catalyst_3.get()));

        PLAYER.overlayMessages.clear();
        PLAYER.setCreative(true);
        PLAYER.useItem(class_1268.field_5808);
        // In creative, holding for 201 ticks reaches the nuke. The message after "Nuke Charged" is
        // no longer a charge message.
        PLAYER.tickUsing(201);
        PLAYER.releaseUsing();
        List<String> nuke = messages();
        assertEquals("Nuke Charged", nuke.get(nuke.size() - 2));
        assertFalse(nuke.getLast().startsWith("Charge"), nuke.getLast());
    }

    /** Shift+hold stores catalyst one item a tick (most valuable first); with none stored or held a use says so. */
    @Test
    void shiftHoldStoresCatalyst() {
        reset();
        PlayerOptionsData.SetCharge(PLAYER, 0);
        hold(new class_1799(ModItems.maker.get()));
        PLAYER.useItem(class_1268.field_5808);
        // With nothing stored and no catalyst in the inventory, a use only reports the shortage.
        assertEquals(List.of("Not enough Catalyst"), messages());

        give(new class_1799(ModItems.catalyst_2.get(), 2));
        give(new class_1799(ModItems.catalyst_3.get()));
        PLAYER.setSneaking(true);
        keys(SHIFT);
        PLAYER.useItem(class_1268.field_5808);
        // One tick stores the most valuable item first: catalyst_3, which adds 100.
        PLAYER.tickUsing(1);
        assertEquals(100, PlayerOptionsData.GetCharge(PLAYER));
        PLAYER.tickUsing(5);
        PLAYER.releaseUsing();
        // The two catalyst_2 add 20 more, 10 each, so the total is 120.
        assertEquals(120, PlayerOptionsData.GetCharge(PLAYER));
        assertEquals(0, itemCount(PLAYER.method_31548(), ModItems.catalyst_2.get()));
        assertEquals("Storing Catalyst", messages().getLast());
    }

    static List<String> messages() { return PLAYER.overlayMessages.stream().map(class_2561::getString).toList(); }


    /**
     * Sums the item counts of dropped stacks of the given item that are not removed and lie within
     * a distance under 1 of the player's position.
     */
    static int dropsNearPlayer(class_1792 item) {
        return WORLD.entities().stream().filter(e -> e instanceof class_1542 && !e.method_31481()
                && e.method_5649(PLAYER.method_23317(), PLAYER.method_23318(), PLAYER.method_23321()) < 1)
            .map(e -> ((class_1542) e).method_6983()).filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }
}
