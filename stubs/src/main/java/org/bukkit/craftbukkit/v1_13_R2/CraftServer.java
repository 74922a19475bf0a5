// Stand-in for the host (a Spigot server): the v1_13_R2 server; its entities and spawners are this version's.
package org.bukkit.craftbukkit.v1_13_R2;

import java.io.File;
import java.io.PrintStream;

import net.minecraft.server.v1_13_R2.Entity;
import net.minecraft.server.v1_13_R2.TileEntityMobSpawner;

import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_13_R2.block.CraftCreatureSpawner;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPig;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.entity.EntityType;

public class CraftServer extends org.bukkit.craftbukkit.CraftServer {

    public CraftServer(File folder, PrintStream out) {
        super(folder, out);
    }

    @Override
    protected CraftEntity createEntity(EntityType type) {
        Entity handle = new Entity(type);
        switch (type) {
            case PLAYER:
                return new CraftPlayer(this, handle);
            case PIG:
                return new CraftPig(this, handle);
            default:
                return new CraftEntity(this, handle);
        }
    }

    @Override
    protected BlockState createSpawnerState(CraftBlock block, String mob) {
        return new CraftCreatureSpawner(block, new TileEntityMobSpawner(mob));
    }
}
