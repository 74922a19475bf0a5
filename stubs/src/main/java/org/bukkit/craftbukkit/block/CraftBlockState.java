// Stand-in for the host (a Spigot server): a block's state.
package org.bukkit.craftbukkit.block;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {

    private final CraftBlock block;

    public CraftBlockState(CraftBlock block) {
        this.block = block;
    }

    public CraftBlock getBlock() {
        return block;
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }
}
