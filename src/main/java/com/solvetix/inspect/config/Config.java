/*
 * Loads plugin settings from the plugin's FileConfiguration into public static fields that other
 * code reads directly, parsing as soon as an instance is built. A file whose configVersion is
 * absent or older than the current version first gets defaults copied in, the version stamped and
 * the file saved before any setting is read. reloadConfig re-reads the file from disk, fetches the
 * new configuration object, parses again and then reloads locales.
 */
package com.solvetix.inspect.config;

import com.solvetix.inspect.Inspect;
import com.solvetix.inspect.storage.LocaleStorage;

import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    private FileConfiguration fc = Inspect.plugin.getConfig();

    /* config file version */
    private static final int config_version = 1;

    /*  general settings */
    public static boolean debug = false;
    public static String locale = "us_en";
    public static String decimal_format = "";

    public Config() {
        parseConfig();
    }

    private void parseConfig() {
        // A missing key counts as version 0, so a file without a version is always upgraded.
        int version = (fc.contains("configVersion") ? fc.getInt("configVersion") : 0);
        if (version < config_version) {
            upgradeConfig();
        }

        /*  general settings */
        if (fc.contains("debug")) {
            // Each key is applied only when present, so an absent key keeps the field's current
            // value, including one set before a reload.
            debug = fc.getBoolean("debug");
        }
        if (fc.contains("locale")) {
            locale = fc.getString("locale");
        }
        if (fc.contains("decimal_format")) {
            decimal_format = fc.getString("decimal_format");
        }
    }

    private void upgradeConfig() {
        Inspect.logger.log(Level.WARNING, "Upgrading config file to the latest version");
        fc.options().copyDefaults(true);
        fc.set("configVersion", config_version);
        Inspect.plugin.saveConfig();
    }

    public void reloadConfig() {
        if (debug) {
            // This message is translated with the locale in effect before the reload.
            Inspect.logger.info(LocaleStorage.translate("message.config.reload", locale));
        }
        Inspect.plugin.reloadConfig();
        // The plugin's reload produces a new configuration object, so the field must be refreshed
        // before parsing again.
        fc = Inspect.plugin.getConfig();
        parseConfig();
        LocaleStorage.reloadLocales();
    }
}
