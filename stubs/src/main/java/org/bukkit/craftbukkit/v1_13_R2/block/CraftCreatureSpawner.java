// Stand-in for the host (a Spigot server): the v1_13_R2 CraftBukkit class the plugin's adapter calls.
package org.bukkit.craftbukkit.v1_13_R2.block;

import net.minecraft.server.v1_13_R2.TileEntityMobSpawner;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.craftbukkit.block.CraftBlock;

public class CraftCreatureSpawner extends CraftBlockEntityState<TileEntityMobSpawner> implements CreatureSpawner {

    public CraftCreatureSpawner(CraftBlock block, TileEntityMobSpawner spawner) {
        super(block, spawner);
    }
}
