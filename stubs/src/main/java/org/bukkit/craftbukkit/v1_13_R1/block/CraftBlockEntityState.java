// Stand-in for the host (a Spigot server): the v1_13_R1 CraftBukkit class the plugin's adapter calls.
package org.bukkit.craftbukkit.v1_13_R1.block;

import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.block.CraftBlockState;

public class CraftBlockEntityState<T> extends CraftBlockState {

    private final T tileEntity;

    public CraftBlockEntityState(CraftBlock block, T tileEntity) {
        super(block);
        this.tileEntity = tileEntity;
    }
}
