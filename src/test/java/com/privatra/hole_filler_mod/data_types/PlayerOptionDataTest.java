/*
 * Checks that PlayerOptionData survives an encode and parse through the NBT codec, and that Clamp
 * keeps each option within its bounds.
 */
package com.privatra.hole_filler_mod.data_types;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;

import org.junit.jupiter.api.Test;

class PlayerOptionDataTest {
    @Test
    void codecRoundTripsEveryFieldThroughNbt() {
        reset();
        PlayerOptionData data = new PlayerOptionData();
        // One field in each section is moved off its default, so a field the codec drops shows up
        // as a difference.
        data.basic.undoTimer = 33;
        data.choice.block = class_2246.field_10445;
        data.smart.preserveMode = false;
        data.smart.block = class_2246.field_10033;
        data.water.diameter = 7;
        data.light.lightLevel = 3;
        data.dark.volume = 99;
        data.slice.fillSpeed = 40;
        data.makerCharge = 250;
        data.showParticles = false;
        class_2520 nbt = PlayerOptionData.CODEC.encodeStart(class_2509.field_11560, data).getOrThrow();
        PlayerOptionData back = PlayerOptionData.CODEC.parse(class_2509.field_11560, nbt).getOrThrow();
        class_2487 expected = new class_2487(), actual = new class_2487();
        // Both objects are compared through what Save writes, as NBT compounds compare by content
        // with equals.
        data.Save(expected);
        back.Save(actual);
        assertEquals(expected, actual);
        assertEquals(class_2246.field_10033, back.smart.block);
        assertFalse(back.smart.preserveMode);
    }

    @Test
    void clampKeepsEveryValueInRange() {
        reset();
        PlayerOptionData data = new PlayerOptionData();
        data.basic.diameter = 500;
        data.choice.volume = 0;
        data.smart.fillSpeed = 999;
        data.water.undoTimer = 0;
        data.light.lightLevel = 0;
        data.makerCharge = 12000;
        data.Clamp();
        // The expected values give the bounds. Diameter tops out at 32 and fill speed at 120.
        // Volume, undo timer and light level bottom out at 1. Maker charge is held between 0 and
        // 9000.
        assertEquals(32, data.basic.diameter);
        assertEquals(1, data.choice.volume);
        assertEquals(120, data.smart.fillSpeed);
        assertEquals(1, data.water.undoTimer);
        assertEquals(1, data.light.lightLevel);
        assertEquals(9000, data.makerCharge);
        // A second Clamp with a negative charge checks the lower bound on its own.
        data.makerCharge = -5;
        data.Clamp();
        assertEquals(0, data.makerCharge);
    }
}
