// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block;

import org.bukkit.Location;

public interface BlockState {
    Location getLocation();
}
