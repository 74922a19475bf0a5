/*
 * Custom Bukkit event carrying a command sender and the server; the tick listener reads the server
 * from it to walk the online players. Every instance shares one static HandlerList.
 */
package com.solvetix.inspect.events;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/*
 *  This is a custom event.
 *
 */

public class ServerTickEvent extends Event {

    /* Vars */
    private final CommandSender sender;
    private final Server server;
    private static final HandlerList handlers = new HandlerList();

    /* Event */
    public ServerTickEvent(CommandSender sender, Server server) {
        this.sender = sender;
        this.server = server;
    }

    /* Methods */
    public CommandSender getSender() {
        return sender;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method by name when registering listeners for the event.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
