// Stand-in for the host (a Spigot server): the v1_13_R1 server; its entities and spawners are this version's.
package org.bukkit.craftbukkit.v1_13_R1;

import java.io.File;
import java.io.PrintStream;

import net.minecraft.server.v1_13_R1.Entity;
import net.minecraft.server.v1_13_R1.TileEntityMobSpawner;

import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_13_R1.block.CraftCreatureSpawner;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPig;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.entity.EntityType;

/**
 * Makes the base server create entities and spawner states from this version's classes.
 */
public class CraftServer extends org.bukkit.craftbukkit.CraftServer {

    public CraftServer(File folder, PrintStream out) {
        super(folder, out);
    }

    @Override
    protected org.bukkit.craftbukkit.entity.CraftEntity createEntity(EntityType type) {
        return createEntity(type, new Entity(type), CraftPlayer::new, CraftPig::new, CraftEntity::new);
    }

    @Override
    protected BlockState createSpawnerState(CraftBlock block, String mob) {
        return new CraftCreatureSpawner(block, new TileEntityMobSpawner(mob));
    }
}
