// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

/**
 * Lacks most of real Bukkit's Entity methods, such as teleport and remove.
 */
public interface Entity {
    EntityType getType();
    UUID getUniqueId();
    String getCustomName();
    EntityDamageEvent getLastDamageCause();
    World getWorld();
    Location getLocation();
    Vector getVelocity();
    boolean hasGravity();
    boolean isOnGround();
    boolean isInvulnerable();
    boolean isGlowing();
    boolean isSilent();
    int getFireTicks();
    int getMaxFireTicks();
    boolean isInsideVehicle();
    Entity getVehicle();
    List<Entity> getPassengers();
}
