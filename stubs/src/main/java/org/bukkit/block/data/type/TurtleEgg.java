// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public interface TurtleEgg extends BlockData {
    int getEggs();
    int getMaximumEggs();
    int getHatch();
    int getMaximumHatch();
}
