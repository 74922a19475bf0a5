// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public interface Snow extends BlockData {
    int getLayers();
    int getMaximumLayers();
}
