// Stand-in for the host (a Spigot server): a player of the server that runs no version.
package org.bukkit.craftbukkit.entity;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftEntity implements Player {

    public CraftPlayer(CraftServer server, net.minecraft.server.Entity handle) {
        super(server, handle);
    }
}
