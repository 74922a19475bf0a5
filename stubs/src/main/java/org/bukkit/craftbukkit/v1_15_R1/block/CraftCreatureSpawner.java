// Stand-in for the host (a Spigot server): the v1_15_R1 CraftBukkit class the plugin's adapter calls.
package org.bukkit.craftbukkit.v1_15_R1.block;

import net.minecraft.server.v1_15_R1.TileEntityMobSpawner;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.craftbukkit.block.CraftBlock;

public class CraftCreatureSpawner extends CraftBlockEntityState<TileEntityMobSpawner> implements CreatureSpawner {

    public CraftCreatureSpawner(CraftBlock block, TileEntityMobSpawner spawner) {
        super(block, spawner);
    }
}
