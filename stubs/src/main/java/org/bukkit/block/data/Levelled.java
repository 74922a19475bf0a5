// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data;

public interface Levelled extends BlockData {
    int getLevel();
    int getMaximumLevel();
}
