// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
    boolean isEnabled();
}
