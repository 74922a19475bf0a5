// Stand-in for the host (a Spigot server): a v1_14_R1 player.
package org.bukkit.craftbukkit.v1_14_R1.entity;

import net.minecraft.server.v1_14_R1.Entity;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftEntity implements Player {

    public CraftPlayer(CraftServer server, Entity handle) {
        super(server, handle);
    }
}
