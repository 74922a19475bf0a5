/*
 * Checks start-up and reloading: the adapter picked by version name, default config and locale
 * files written once, and the plugin disabled for an unsupported version. It also checks who may
 * run which command, and how locale texts are chosen and replaced. Each test starts its own server
 * in a fresh folder. One test restarts in the same folder to see what the first start left behind.
 */
package com.solvetix.inspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvetix.inspect.config.Config;
import com.solvetix.inspect.storage.LocaleStorage;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class StartTest {

    /**
     * The en_us reply to the console, which carries no chat prefix.
     */
    static final String PLAYER_ONLY = "Only a player can use this command; the console can only reload.\n";
    /**
     * Fills in debug and locale. The other keys match the defaults, so writing this does not
     * trigger an upgrade.
     */
    static final String CONFIG = "debug: %s\nlocale: %s\ndecimal_format: ''\nconfigVersion: 1\n";

    @TempDir
    File folder;

    @ParameterizedTest
    @ValueSource(strings = {"v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1"})
    void enablesWithTheAdapterOfItsVersionAndWritesTheDefaults(String version) throws Exception {
        StandIn first = new StandIn(folder, version);
        // The start-up log is part of what the first run returns, so it leads this output.
        String log = first.run("stop");
        assertTrue(log.startsWith("[INFO] [Inspect] Using NMS version " + version + "\n"
                + "[WARNING] [Inspect] Upgrading config file to the latest version\n"), log);
        // Inspect.nms holds the chosen adapter, whose class name equals the version string.
        assertEquals(version, Inspect.nms.getClass().getSimpleName());
        assertEquals(List.of("debug: false", "locale: en_us", "decimal_format: ''", "configVersion: 1"),
                Files.readAllLines(first.file("config.yml").toPath()));
        assertTrue(Files.readString(first.file("en_us.json").toPath()).contains("\"language.code\": \"en_us\""));
        // The second start in the same folder finds configVersion 1 already there, so no upgrade
        // is logged.
        assertFalse(new StandIn(folder, version).run().contains("Upgrading"));
    }

    @Test
    void anUnknownVersionDisablesThePlugin() throws Exception {
        StandIn server = new StandIn(folder, "v1_12_R1");
        assertTrue(server.run().endsWith("[SEVERE] [Inspect] Error! This plugin only supports Spigot versions 1.13+!\n"
                + "[SEVERE] [Inspect] Plugin will be disabled!\n"));
        // Once the plugin is disabled, even an op gets the unknown-command reply, and no scheduled
        // task is left behind.
        assertEquals(StandIn.UNKNOWN, server.run("op", "/inspect item"));
        assertEquals(0, server.server.getScheduler().pendingTasks());
    }

    @Test
    void reloadRereadsTheConfigFromTheConsoleAndFromAnOp() throws Exception {
        StandIn server = new StandIn(folder, "v1_15_R1");
        server.run();
        assertEquals("Inspect reloaded\n", server.run("inspect reload"));
        // The console and a player get different reply texts.
        assertEquals(StandIn.chat("Test reloaded"), server.run("op", "/inspect reload"));
        server.write("config.yml", String.format(CONFIG, true, "en_us"));
        // This first reload turns debug on, so only the second one logs the reloading line.
        server.run("inspect reload");
        String reload = server.run("inspect reload");
        assertTrue(reload.startsWith("[INFO] [Inspect] Reloading config.yml and the locale files\n") && reload.endsWith("Inspect reloaded\n"), reload);
        server.write("config.yml", String.format(CONFIG, false, "en_us"));
        server.run("inspect reload");
        // Reloading with false turns debug off again.
        assertFalse(Config.debug);
    }

    @Test
    void theConsoleCanOnlyReload() throws Exception {
        StandIn server = new StandIn(folder, "v1_15_R1");
        server.run();
        assertEquals(PLAYER_ONLY + PLAYER_ONLY, server.run("inspect", "inspect item"));
    }

    @Test
    void withoutOpTheCommandIsUnknownAndSoIsAnUnknownSubcommand() throws Exception {
        StandIn server = new StandIn(folder, "v1_15_R1");
        server.run();
        // Without op every subcommand is unknown. With op, only an unknown subcommand still is.
        assertEquals(StandIn.UNKNOWN.repeat(3), server.run("/inspect", "/inspect item", "/inspect speed"));
        assertEquals(StandIn.UNKNOWN, server.run("op", "/inspect nothing"));
    }

    @Test
    void textsComeFromTheConfiguredLocaleWithEnUsAsFallback() throws Exception {
        StandIn server = new StandIn(folder, "v1_15_R1");
        server.write("de_de.json", "{\"version\": \"1\", \"language.code\": \"de_de\", \"console.command.player_only\": \"Nur Spieler\"}");
        server.write("config.yml", String.format(CONFIG, false, "de_de"));
        // Once de_de is configured, texts come from that file.
        server.run("inspect reload");
        assertEquals("Nur Spieler\n", server.run("inspect"));
        // A key missing from the chosen locale gives a marker, not the en_us text.
        assertEquals("<missing translation message.config.reload>", LocaleStorage.translate("message.config.reload", "de_de"));

        server.write("config.yml", String.format(CONFIG, false, "xx_xx"));
        server.run("inspect reload");
        String answer = server.run("inspect");
        // A locale with no file is logged as an error, and Config.locale is set back to en_us, so
        // the en_us reply follows.
        assertTrue(answer.startsWith("[INFO] [Inspect] Error! Missing locale xx_xx, falling back to en_us\n"), answer);
        assertTrue(answer.endsWith(PLAYER_ONLY), answer);
        assertEquals("en_us", Config.locale);
    }

    @Test
    void anOlderEnUsFileIsBackedUpAndReplaced() throws Exception {
        File old = new File(folder, "plugins/Inspect/en_us.json");
        old.getParentFile().mkdirs();
        // An en_us file with version 0 is older than the bundled one. Start-up therefore saves it
        // with a .backup extension and writes the newer file.
        Files.writeString(old.toPath(), "{\"version\": \"0\", \"language.code\": \"en_us\"}");
        String log = new StandIn(folder, "v1_15_R1").run();
        assertTrue(log.contains("[WARNING] [Inspect] Warning! Locale file en_us.json has been updated!\n"
                + "[WARNING] [Inspect] A backup of the old file has been saved with .backup extension.\n"), log);
        assertTrue(Files.readString(new File(folder, "plugins/Inspect/en_us.json.backup").toPath()).contains("\"0\""));
        assertTrue(Files.readString(old.toPath()).contains("\"version\": \"1\""));
    }
}
