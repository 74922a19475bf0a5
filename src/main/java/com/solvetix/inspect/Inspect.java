package com.solvetix.inspect;

import com.solvetix.inspect.commands.InspectCommand;
import com.solvetix.inspect.config.Config;
import com.solvetix.inspect.events.ServerTickEvent;
import com.solvetix.inspect.listeners.ServerTickListener;
import com.solvetix.inspect.nms.NMS;
import com.solvetix.inspect.nms.v1_13_R1;
import com.solvetix.inspect.nms.v1_13_R2;
import com.solvetix.inspect.nms.v1_14_R1;
import com.solvetix.inspect.nms.v1_15_R1;
import com.solvetix.inspect.storage.LocaleStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/*
 * Handling plugin enable events.
 */

public final class Inspect extends JavaPlugin implements Listener {

    // Internal plugin management variables
    public static Inspect plugin;
    public static NMS nms;
    public static Config config;
    public static Logger logger;
    public static String version;
    public static final String pluginname = "Inspect";

    // Locales (languages) stored as map of maps (first map is language (en, zh, etc), inner map is phrase set)
    public static final Map<String, TreeMap<String, String>> locales = new HashMap<>();

    // Server tick timing event scheduler
    public static int tickEventId;

    public static void main(String[] args) {
    }

    @Override
    public void onEnable() {

        // Set global plugin instance
        plugin = this;

        // Set global logger object for displaying to console
        logger = plugin.getLogger();

        // Load locales
        LocaleStorage.loadLocales();

        // Extract base package name from Bukkit server
        String packageName = plugin.getServer().getClass().getPackage().getName();
        // The server class lives in a versioned package, so the text after the last dot is the NMS
        // version; "org.bukkit.craftbukkit.v1_15_R1" gives "v1_15_R1".
        version = packageName.substring(packageName.lastIndexOf('.') + 1);
        logger.info(String.format("Using NMS version %s", version));

        // Detect and initialize NMS version
        switch (version) {
            // Only these four version strings get an NMS adapter. Any other value disables the
            // plugin and leaves nms null.
            case "v1_13_R1":
                nms = new v1_13_R1();
                break;
            case "v1_13_R2":
                nms = new v1_13_R2();
                break;
            case "v1_14_R1":
                nms = new v1_14_R1();
                break;
            case "v1_15_R1":
                nms = new v1_15_R1();
                break;
            default:
                logger.log(Level.SEVERE, "Error! This plugin only supports Spigot versions 1.13+!");
                logger.log(Level.SEVERE, "Plugin will be disabled!");
                // The return is needed: without it, config, listeners, the command executor and
                // the tick task would still be set up for a disabled plugin.
                getServer().getPluginManager().disablePlugin(plugin);
                return;
        }

        // Set up configuration
        config = new Config();

        // Initialize event listeners
        getServer().getPluginManager().registerEvents(new ServerTickListener(), plugin);

        // Initialize command handlers
        plugin.getCommand("inspect").setExecutor(new InspectCommand());

        // Register server tick timing event
        final Server server = getServer();
        // The console sender is captured once and reused as the source of every tick event.
        final CommandSender sender = server.getConsoleSender();
        final BukkitScheduler scheduler = server.getScheduler();
        // Delay 0 and period 1 fire a ServerTickEvent on the main thread every server tick from
        // the first tick on. The task id is kept in tickEventId.
        tickEventId = scheduler.scheduleSyncRepeatingTask(this, () -> {
            final ServerTickEvent event = new ServerTickEvent(sender, server);
            Bukkit.getPluginManager().callEvent(event);
        }, 0L, 1L);

    }
}
