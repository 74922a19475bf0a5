// Stand-in for the host (a Spigot server): an entity of its world, with what players, living entities and animals answer.
package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/**
 * One class stands in for every kind of entity, with a fixed answer for most flags and stats, and
 * chat is printed to the server output.
 */
public class CraftEntity implements Entity {

    /**
     * One eye height for every entity type, where in Bukkit it depends on the type.
     */
    private static final double EYE_HEIGHT = 1.62;

    private final CraftServer server;
    private final net.minecraft.server.Entity handle;
    private final List<Entity> passengers = new ArrayList<>();
    private final CraftInventory.Player inventory = new CraftInventory.Player();
    private CraftEntity vehicle;
    private boolean op;

    public CraftEntity(CraftServer server, net.minecraft.server.Entity handle) {
        this.server = server;
        this.handle = handle;
    }

    public net.minecraft.server.Entity getHandle() {
        return handle;
    }

    @Override
    public EntityType getType() {
        return handle.type;
    }

    @Override
    public UUID getUniqueId() {
        return handle.uniqueId;
    }

    @Override
    public String getCustomName() {
        return handle.customName;
    }

    public void setCustomName(String name) {
        handle.customName = name;
    }

    public String getName() {
        // Without a custom name this is the lower-case type name such as pig, where Bukkit gives
        // the game's own name.
        return (handle.customName != null) ? handle.customName : handle.type.name().toLowerCase();
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return null;
    }

    @Override
    public CraftWorld getWorld() {
        return server.getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), handle.locX, handle.locY, handle.locZ, handle.yaw, handle.pitch);
    }

    public void teleport(Location location) {
        handle.locX = location.getX();
        handle.locY = location.getY();
        handle.locZ = location.getZ();
        handle.yaw = location.getYaw();
        handle.pitch = location.getPitch();
    }

    @Override
    public Vector getVelocity() {
        return handle.getMotion();
    }

    public void setVelocity(Vector velocity) {
        handle.setMotion(velocity);
    }

    @Override
    public boolean hasGravity() {
        return true;
    }

    /** Standing exactly on top of a block that is not air. */
    @Override
    public boolean isOnGround() {
        return handle.locY == Math.floor(handle.locY) && getWorld().getType((int) Math.floor(handle.locX), (int) handle.locY - 1,
                (int) Math.floor(handle.locZ)) != Material.AIR;
    }

    @Override
    public boolean isInvulnerable() {
        return false;
    }

    @Override
    public boolean isGlowing() {
        return false;
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Override
    public int getFireTicks() {
        return 0;
    }

    @Override
    public int getMaxFireTicks() {
        return 1;
    }

    @Override
    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    @Override
    public CraftEntity getVehicle() {
        return vehicle;
    }

    @Override
    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    public void addPassenger(CraftEntity passenger) {
        passengers.add(passenger);
        passenger.vehicle = this;
    }

    // Damageable and Ageable

    public double getHealth() {
        // Health is always full here, as no damage is tracked.
        return getMaxHealth();
    }

    public double getMaxHealth() {
        return (handle.type == EntityType.PIG) ? 10 : 20;
    }

    public int getAge() {
        return 0;
    }

    // LivingEntity: the look walks from the eyes, block by block, to the first block not in the set.

    public List<Block> getLineOfSight(Set<Material> transparent, int maxDistance) {
        Location eye = getLocation();
        Vector direction = eye.getDirection();
        List<Block> blocks = new ArrayList<>();
        for (double step = 0; step <= maxDistance; step += 0.01) {
            Block block = getWorld().getBlockAt((int) Math.floor(eye.getX() + direction.getX() * step),
                    (int) Math.floor(eye.getY() + EYE_HEIGHT + direction.getY() * step), (int) Math.floor(eye.getZ() + direction.getZ() * step));
            if (blocks.isEmpty() || !blocks.get(blocks.size() - 1).equals(block)) {
                blocks.add(block);
                // A null set fails here at contains, whereas Bukkit then treats only air as
                // transparent.
                if (!transparent.contains(block.getType())) {
                    break;
                }
            }
        }
        return blocks;
    }

    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        List<Block> blocks = getLineOfSight(transparent, maxDistance);
        return blocks.get(blocks.size() - 1);
    }

    public List<Block> getLastTwoTargetBlocks(Set<Material> transparent, int maxDistance) {
        List<Block> blocks = getLineOfSight(transparent, maxDistance);
        return blocks.subList(Math.max(0, blocks.size() - 2), blocks.size());
    }

    // Player

    public String getDisplayName() {
        return getName();
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendMessage(String message) {
        server.print("[" + getName() + "] " + message);
    }

    public Player.Spigot spigot() {
        return new Player.Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components) {
                String where = (position == ChatMessageType.ACTION_BAR) ? " action bar" : "";
                server.print("[" + getName() + where + "] " + BaseComponent.toPlainText(components));
            }
        };
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String name) {
        return server.hasPermission(name, op);
    }
}
