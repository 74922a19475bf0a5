/*
 * Runs "/inspect item" under each adapter version and checks the listing, above all the attack
 * speed and damage that the adapters derive from main-hand attribute modifiers. Each test starts
 * its own server in a fresh temporary folder. Output is cut down to the player's chat lines before
 * it is compared.
 */
package com.solvetix.inspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.server.AttributeBase;
import net.minecraft.server.AttributeModifier;
import net.minecraft.server.Item;

import org.bukkit.Material;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ItemTest {

    @TempDir
    File folder;

    /** Steve's lines only: the 1.14 and 1.15 adapters also log the modifiers they find. */
    private static String chat(String printed) {
        // lines() drops the line ends, so each kept line gets "\n" back to match the form
        // StandIn.chat builds.
        return printed.lines().filter(line -> line.startsWith("[Steve] ")).map(line -> line + "\n").collect(Collectors.joining());
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1"})
    void theHeldItemIsDescribedThroughTheAdapter(String version) throws Exception {
        StandIn server = new StandIn(folder, version);
        // The op step comes first because without it the command is unknown. The 10 is the damage,
        // so durability reads 1561 - 10 = 1551.
        server.run("op", "give diamond_sword 1 10", "enchant DAMAGE_ALL 2", "rename Blade");
        assertEquals(StandIn.chat("Item Information:", "Type: DIAMOND_SWORD", "Rarity: RARE", "Durability: 1551 [max 1561]",
                "Display Name: Blade", "Enchantments:", " DAMAGE_ALL 2", "Unbreakable: false", "When in main hand:",
                " 1.60 Attack Speed", " 7.00 Attack Damage",
                "nbt:{Damage:10,Enchantments:[{id:\"minecraft:sharpness\",lvl:2s}],display:{Name:\"Blade\"}}"),
                chat(server.run("/inspect item")));
        // Stone is not a sword, tool or hoe, so the starting values 4.00 and 1.00 come back
        // unchanged. A stackable item shows its amount instead of durability.
        assertEquals(StandIn.chat("Item Information:", "Type: STONE", "Rarity: COMMON", "Amount: 5 [max 64]", "When in main hand:",
                " 4.00 Attack Speed", " 1.00 Attack Damage"), chat(server.run("give stone 5", "/inspect item")));
        assertTrue(chat(server.run("give iron_pickaxe", "/inspect item"))
                .endsWith(StandIn.chat("Durability: 250 [max 250]", "When in main hand:", " 1.20 Attack Speed", " 4.00 Attack Damage")));
        // A hoe passes the type check, yet its modifiers still leave both values at 1.00.
        assertTrue(chat(server.run("give wooden_hoe", "/inspect item"))
                .endsWith(StandIn.chat("Durability: 59 [max 59]", "When in main hand:", " 1.00 Attack Speed", " 1.00 Attack Damage")));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1"})
    void modifiersAddThenMultiplyTheBaseThenTheTotalAndOnlyWithTheBaseUuid(String version) throws Exception {
        AttributeBase damage = AttributeBase.ATTACK_DAMAGE;
        UUID damageUuid = AttributeModifier.ATTACK_DAMAGE_UUID;
        // MODIFIERS is static and shared, so this list replaces the golden sword's modifiers for
        // every later test until the finally block removes it.
        Item.MODIFIERS.put(Material.GOLDEN_SWORD, List.of(
                new AttributeModifier(damage, damageUuid, "total", 0.5, 2),
                new AttributeModifier(damage, damageUuid, "base", 0.5, 1),
                new AttributeModifier(damage, damageUuid, "base", 0.5, 1),
                new AttributeModifier(damage, damageUuid, "add", 5, 0),
                new AttributeModifier(damage, damageUuid, "total", 0.5, 2),
                new AttributeModifier(damage, UUID.randomUUID(), "other", 100, 0),
                new AttributeModifier(AttributeBase.ATTACK_SPEED, damageUuid, "other", 100, 0),
                new AttributeModifier(AttributeBase.ATTACK_SPEED, AttributeModifier.ATTACK_SPEED_UUID, "add", -3, 0)));
        try {
            StandIn server = new StandIn(folder, version);
            // Trace: 1 + 5 = 6; the two base amounts make 1 + 0.5 + 0.5 = 2, giving 12; each total
            // amount multiplies by 1.5, giving 18 and then 27. The amount 100 is skipped twice:
            // once for its foreign UUID, and once because it sits on attack speed. Speed is 4 - 3
            // = 1. The total modifiers lead the list yet still apply last.
            assertTrue(chat(server.run("op", "give golden_sword", "/inspect item"))
                    .endsWith(StandIn.chat(" 1.00 Attack Speed", " 27.00 Attack Damage")));
        } finally {
            Item.MODIFIERS.remove(Material.GOLDEN_SWORD);
        }
    }
}
