// Stand-in for the host (a Spigot server): the v1_14_R1 CraftBukkit class the plugin's adapter calls.
package org.bukkit.craftbukkit.v1_14_R1.entity;

import net.minecraft.server.v1_14_R1.Entity;

import org.bukkit.craftbukkit.CraftServer;

public class CraftEntity extends org.bukkit.craftbukkit.entity.CraftEntity {

    public CraftEntity(CraftServer server, Entity handle) {
        super(server, handle);
    }

    @Override
    public Entity getHandle() {
        return (Entity) super.getHandle();
    }
}
