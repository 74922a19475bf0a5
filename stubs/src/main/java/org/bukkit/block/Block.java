// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public interface Block {
    int getX();
    int getY();
    int getZ();
    Location getLocation();
    Material getType();
    BlockData getBlockData();
    BlockState getState();
    World getWorld();
    Biome getBiome();
    double getTemperature();
    double getHumidity();
    Block getRelative(BlockFace face);
    BlockFace getFace(Block block);
    byte getLightLevel();
    byte getLightFromSky();
    byte getLightFromBlocks();
}
