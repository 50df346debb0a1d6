/*
 * Tests HoleUtil on pits made by pit. IsValidHole must accept a replaceable cell walled on four
 * sides within the given diameter, or by cells the predicate accepts. getFloodFillState must
 * choose the cells for each FillerType: Water and Lava stay on the source's layer unless started
 * from the top, and Slice keeps to the plane of the struck face.
 */
package com.privatra.hole_filler_mod.util;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privatra.hole_filler_mod.data_types.FillerType;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

class HoleUtilTest {
    @Test
    void aHoleIsAReplaceableCellWithWallsInFourDirections() {
        class_2338 origin = reset();
        pit(origin, 1);
        // origin + 1 lies inside pit(origin, 1), so its walls are found within a diameter of 12.
        assertTrue(HoleUtil.IsValidHole(WORLD, origin.method_10069(0, 1, 0), 12, v -> false));
        assertFalse(HoleUtil.IsValidHole(WORLD, origin.method_10069(0, 3, 0), 12, v -> false), "open air");
        assertFalse(HoleUtil.IsValidHole(WORLD, origin.method_10069(0, 3, 0)), "open air, default scan");
        assertFalse(HoleUtil.IsValidHole(WORLD, origin, 12, v -> false), "stone");
        // With diameter 3 the result is expected to be false even though every cell counts as
        // wall.
        assertFalse(HoleUtil.IsValidHole(WORLD, origin.method_10069(0, 1, 0), 3, v -> true), "diameter too small to probe");
        // Cells the predicate accepts count as walls.
        assertTrue(HoleUtil.IsValidHole(WORLD, origin.method_10069(0, 3, 0), 12, v -> true));
    }

    @Test
    void liquidsNeverStepUpAndSlicesKeepToThePlaneOfTheStruckFace() {
        class_2338 origin = reset();
        pit(origin, 2);
        class_3965 floor = hit(origin, class_2350.field_11036);
        class_2382 source = origin.method_10069(0, 1, 0);
        // The depth-2 pit holds 18 cells: two 3x3 layers at y + 1 and y + 2.
        assertEquals(18, fill(FillerType.Basic, source, floor).size());
        for (FillerType liquid : List.of(FillerType.Water, FillerType.Lava)) {
            List<class_2382> cells = fill(liquid, source, floor);
            // From the lower layer a liquid never rises, so it gets just that layer's 9 cells.
            assertEquals(9, cells.size());
            assertTrue(cells.stream().allMatch(v -> v.method_10264() == source.method_10264()));
        }
        // From the top layer a liquid still runs down.
        assertEquals(18, fill(FillerType.Water, origin.method_10069(0, 2, 0), floor).size());
        // A slice from the floor's upward face keeps to the horizontal plane of the source: 9
        // cells.
        assertEquals(9, fill(FillerType.Slice, source, floor).size());
        // The north face of the south wall: the slice is the pit's z = 1 layer.
        class_3965 wall = hit(origin.method_10069(0, 1, 2), class_2350.field_11043);
        List<class_2382> slice = fill(FillerType.Slice, HoleUtil.BlockPosFromImpact(wall), wall);
        // The pit's z = 1 layer has 3 x values times 2 depths, giving 6 cells.
        assertEquals(6, slice.size());
        assertTrue(slice.stream().allMatch(v -> v.method_10260() == 1));
    }

    static class_3965 hit(class_2338 pos, class_2350 side) {
        // The hit point is always the centre of pos, whichever side is passed.
        return new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), side, pos, false);
    }

    static List<class_2382> fill(FillerType type, class_2382 source, class_3965 hit) {
        return HoleUtil.getFloodFillState(WORLD, type, source, 12, 500, hit).Go();
    }
}
