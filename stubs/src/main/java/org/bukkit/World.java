// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
    String getName();
    Block getBlockAt(int x, int y, int z);
    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);
}
