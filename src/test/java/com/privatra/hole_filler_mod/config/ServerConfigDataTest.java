/*
 * Checks that ServerConfigData's clamp pulls each out-of-range setting back to a bound. Also
 * checks that ServerFile loads a partial file and keeps its last good data when a later load
 * fails.
 */
package com.privatra.hole_filler_mod.config;

import static com.privatra.hole_filler_mod.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ServerConfigDataTest {
    @Test
    void clampMovesLimitsToTheirBoundsAndResetsBadBlacklistEntries() {
        // Called for Game's static start, which runs the mod's init before any config type is
        // used.
        reset();
        ServerConfigData data = new ServerConfigData();
        data.client_limiters.max_diameter.value = 0;
        data.client_limiters.max_volume.value = 20000;
        data.client_limiters.max_undo_timer.value = 500;
        data.client_limiters.min_fill_speed.value = -4;
        data.server_enforced.light_sources_per_torch.value = 0;
        data.server_enforced.torch_return_rate.value = 2.5;
        data.server_enforced.hole_maker_max_charge.value = 99;
        data.server_enforced.blacklist.hole_maker.value = 5;
        data.server_enforced.blacklist.hf_lava.value = -3;
        data.server_enforced.blacklist.inventory_sync.value = -1;
        data.ClampValues();
        // The expected values give the bounds: 0 rises to the minimum 3, 20000 falls to the
        // maximum 10000, 500 falls to 120 and -4 rises to 1.
        assertEquals(3, data.client_limiters.max_diameter.value);
        assertEquals(10000, data.client_limiters.max_volume.value);
        assertEquals(120, data.client_limiters.max_undo_timer.value);
        assertEquals(1, data.client_limiters.min_fill_speed.value);
        assertEquals(1, data.server_enforced.light_sources_per_torch.value);
        assertEquals(1.0, data.server_enforced.torch_return_rate.value);
        assertEquals(8, data.server_enforced.hole_maker_max_charge.value);
        // Blacklist entries outside -1 to 1 are reset to 0 rather than moved to the nearest bound,
        // so 5 and -3 both become 0, while a legal -1 is kept.
        assertEquals(0, data.server_enforced.blacklist.hole_maker.value);
        assertEquals(0, data.server_enforced.blacklist.hf_lava.value);
        assertEquals(-1, data.server_enforced.blacklist.inventory_sync.value);
    }

    @Test
    void aFileWithNullSectionsLoadsAndABrokenOneKeepsTheLastData() throws Exception {
        reset();
        Path path = Files.createTempFile("hfm-server", ".json");
        Files.writeString(path, "{\"client_limiters\": null}");
        ServerFile file = new ServerFile(path);
        ServerConfigData loaded = (ServerConfigData) file.data;
        // A section written as null stays null rather than taking defaults, while the absent
        // server_enforced section gets its defaults, 6 light sources per torch.
        assertNull(loaded.client_limiters);
        assertEquals(6, loaded.server_enforced.light_sources_per_torch.value);
        Files.writeString(path, "");
        // An empty file and malformed JSON both make the load return false. assertSame then shows
        // the earlier data object is still in use.
        assertFalse(file.LoadDataFromFile());
        Files.writeString(path, "{ broken");
        assertFalse(file.LoadDataFromFile());
        assertSame(loaded, file.data);
    }
}
