// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
