// Stand-in for the host (a Spigot server): a v1_15_R1 pig, an animal.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.Entity;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Ageable;

public class CraftPig extends CraftEntity implements Ageable {

    public CraftPig(CraftServer server, Entity handle) {
        super(server, handle);
    }
}
