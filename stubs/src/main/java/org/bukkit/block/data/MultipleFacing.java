// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data;

import java.util.Set;

import org.bukkit.block.BlockFace;

public interface MultipleFacing extends BlockData {
    Set<BlockFace> getFaces();
}
