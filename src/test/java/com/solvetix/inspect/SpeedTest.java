/*
 * Checks that "/inspect speed" shows the player's speed, or the vehicle's when riding, on the
 * action bar once per tick.
 */
package com.solvetix.inspect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class SpeedTest {

    @TempDir
    File folder;

    @ParameterizedTest
    @ValueSource(strings = {"v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1"})
    void theSpeedOfSteveOrHisVehicleShowsOnTheActionBarEveryTick(String version) throws Exception {
        StandIn server = new StandIn(folder, version);
        String bar = "[Steve action bar] Speed: 0.5000 blocks/tick\n";
        // Velocity (0.3, 0, 0.4) has length 0.5, the figure shown on the bar.
        server.run("op", "/inspect speed on", "velocity 0.3 0 0.4");
        assertEquals(bar + bar, server.run("tick 2"));
        // With no argument the command toggles, so this turns the display off and the next line
        // turns it back on.
        assertEquals("", server.run("/inspect speed", "tick"));
        assertEquals(bar, server.run("/inspect speed", "tick"));
        assertEquals("", server.run("/inspect speed off", "tick"));
        server.run("summon minecart 0.5 64 2.5", "ride", "velocity 0.6 0 0.8", "/inspect speed on");
        // (0.6, 0, 0.8) has length 1.0, so while riding, the minecart's motion is what is shown.
        assertEquals("[Steve action bar] Speed: 1.0000 blocks/tick\n", server.run("tick"));
    }
}
