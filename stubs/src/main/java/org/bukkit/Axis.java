// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit;

public enum Axis {
    X, Y, Z
}
