/*
 * Checks what a bare "/inspect" reports about what the player faces: the nearest entity if there
 * is one, else the block, followed by the nbt line the adapters add. Full listings are checked on
 * v1_15_R1, while the parameterized test checks only the nbt endings on each version. The last
 * test calls Look.doLook directly rather than through the command.
 */
package com.solvetix.inspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvetix.inspect.modules.Look;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class LookTest {

    @TempDir
    File folder;

    /**
     * Every test needs the op step, since without it the command is unknown.
     */
    private StandIn start(String version) throws Exception {
        StandIn server = new StandIn(folder, version);
        server.run("op");
        return server;
    }

    @Test
    void theEntityLookedAtIsDescribedWithItsNbt() throws Exception {
        StandIn server = start("v1_15_R1");
        server.run("summon pig 0.5 64 3.5 Bob");
        // Index 1 is the pig just summoned, so its UUID can go into the expected listing.
        String uuid = server.server.getWorld().getEntities().get(1).getUniqueId().toString();
        // The pig has not moved, so speed reads 0.0000 and Motion in the nbt is all zeros.
        assertEquals(StandIn.chat("Entity Information:", "Type: PIG", "UUID: " + uuid, "Custom Name: Bob", "Age: 0",
                "Health: 10.00 [max 10.00]", "Location: [0.5, 64.0, 3.5]", "Speed: 0.0000 blocks per tick", "Gravity: true",
                "On Ground: true", "Invulnerable: false", "Glowing: false", "Silent: false", "Burning: false", "Is Passenger: false",
                "nbt:{id:\"minecraft:pig\",Pos:[0.5d,64.0d,3.5d],Motion:[0.0d,0.0d,0.0d],CustomName:\"Bob\"}"), server.run("/inspect"));

        // The minecart at z 2.5 is nearer than the pig at 3.5, so it becomes the target. Not being
        // a living entity, it has no age, health or custom name lines.
        String minecart = server.run("summon minecart 0.5 64 2.5", "/inspect");
        assertTrue(minecart.startsWith(StandIn.chat("Entity Information:", "Type: MINECART")), minecart);
        assertFalse(minecart.contains("Age:") || minecart.contains("Health:") || minecart.contains("Custom Name:"), minecart);
    }

    @Test
    void theBlockLookedAtIsDescribedWithItsDataLightAndContents() throws Exception {
        StandIn server = start("v1_15_R1");
        // The torch is placed first so the listing shows block light alongside sky light.
        assertEquals(StandIn.chat("Block Information:", "Type: NOTE_BLOCK", "Powered: false", "Instrument: FLUTE", "Octave: 1",
                "Note: F#", "Location: [0.0, 65.0, 2.0]", "World: world", "Biome: PLAINS", "Temperature: 0.80", "Humidity: 0.40",
                "Light: 15 (15 sky, 11 block)"),
                server.run("setblock 0 64 3 torch", "setblock 0 65 2 note_block[instrument=flute,note=12]", "/inspect"));

        // The stone goes into slot 4 of the right half, yet the combined inventory lists it as 27
        // + 4 = 31. "Side = left" appears because the inspected block is the left half.
        String chest = server.run("setblock 0 65 2 chest[type=left,facing=north]", "setblock 1 65 2 chest[type=right,facing=north]",
                "replaceitem block 1 65 2 container.4 stone 5", "/inspect");
        assertTrue(chest.contains(StandIn.chat("Facing: NORTH", "Type: LEFT")), chest);
        assertTrue(chest.endsWith(StandIn.chat("Double Chest = true", "Side = left", "Name = null", "Slot 31: minecraft:stone 5 0")), chest);

        // The spawner replaces the chest at the same spot, and its nbt line closes the listing.
        String spawner = server.run("setblock 0 65 2 spawner[entity=zombie]", "/inspect");
        assertTrue(spawner.endsWith(StandIn.chat("nbt:{Delay:20s,SpawnData:{id:\"minecraft:zombie\"}}")), spawner);

        // A 3 by 3 layer of iron under the beacon's spot gives tier 1.
        for (int x = -1; x <= 1; x++) {
            for (int z = 1; z <= 3; z++) {
                server.run(String.format("setblock %d 64 %d iron_block", x, z));
            }
        }
        assertTrue(server.run("setblock 0 65 2 beacon", "/inspect").contains(StandIn.chat("Tier: 1", "Entities in Range: 1")));
        assertTrue(server.run("setblock 0 65 2 wheat[age=3]", "/inspect").contains(StandIn.chat("Age: 3 [max 7]")));
        assertTrue(server.run("setblock 0 65 2 oak_log", "/inspect").contains(StandIn.chat("Axes: [X, Y, Z]")));
        assertTrue(server.run("setblock 0 65 2 oak_stairs[facing=east,shape=outer_left]", "/inspect")
                .contains(StandIn.chat("Facing: EAST", "Shape: OUTER_LEFT")));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1"})
    void everyVersionGivesTheNbtOfEntitiesAndSpawners(String version) throws Exception {
        StandIn server = start(version);
        assertTrue(server.run("summon pig 0.5 64 3.5", "/inspect")
                .endsWith(StandIn.chat("nbt:{id:\"minecraft:pig\",Pos:[0.5d,64.0d,3.5d],Motion:[0.0d,0.0d,0.0d]}")));
        // Yaw 180 turns the player to face negative z, toward the spawner at z -2. A plain spawner
        // reports pig in SpawnData.
        assertTrue(server.run("tp 0.5 64 0.5 180 0", "setblock 0 65 -2 spawner", "/inspect")
                .endsWith(StandIn.chat("nbt:{Delay:20s,SpawnData:{id:\"minecraft:pig\"}}")));
    }

    @Test
    void theNearestEntityWinsAndSteveIsNeverHisOwnTarget() throws Exception {
        StandIn server = start("v1_15_R1");
        // Both pigs stand in the line of sight, and the one at z 4.5 is reported.
        String look = server.run("summon pig 0.5 64 5.5 Far", "summon pig 0.5 64 4.5 Near", "/inspect");
        assertTrue(look.contains(StandIn.chat("Custom Name: Near")), look);
        // Facing straight down, the player does not count as its own target, so the stone below is
        // described.
        assertTrue(server.run("tp 0.5 64 0.5 0 90", "/inspect").startsWith(StandIn.chat("Block Information:", "Type: STONE")));
    }

    @Test
    void doLookTellsTheCoordinatesOfTheBlockLookedAt() throws Exception {
        StandIn server = start("v1_15_R1");
        server.run("tp 0.5 64 0.5 90 0", "setblock -3 65 0 stone");
        for (String type : new String[] {"all", "x", "y", "z"}) {
            // "all" gives the bracketed coordinates to two places, and each single axis gives one
            // whole number.
            Look.doLook(server.steve(), type);
        }
        // run() with no lines just returns what doLook printed.
        assertEquals(StandIn.chat("looking at: [-3.00, 65.00, 0.00]", "-3", "65", "0"), server.run());
    }
}
