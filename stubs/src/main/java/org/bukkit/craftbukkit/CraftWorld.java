// Stand-in for the host (a Spigot server): its one world: stone at y <= 63, air above, and what is placed or summoned.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.block.CraftBlockData;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps placed blocks in a map keyed by [x, y, z] and entities in a list, which CraftBlock and the
 * entity classes read back; no terrain is generated or saved.
 */
public class CraftWorld implements World {

    private record Placed(Material type, Map<String, String> state, ItemStack[] items) {
    }

    private final CraftServer server;
    private final Map<List<Integer>, Placed> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public CraftWorld(CraftServer server) {
        this.server = server;
    }

    public CraftServer getServer() {
        return server;
    }

    @Override
    public String getName() {
        return "world";
    }

    @Override
    public CraftBlock getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    public List<Entity> getEntities() {
        // Returns the live list, which callers can change; Bukkit's CraftWorld builds a new list
        // on each call.
        return entities;
    }

    /** The entities whose position lies within the given distance of the location on each axis. */
    @Override
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            Location at = entity.getLocation();
            // Only the entity's position is tested, whereas Bukkit tests whether the entity's
            // bounding box overlaps the box.
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                found.add(entity);
            }
        }
        return found;
    }

    /** Places a block given as material[key=value,...], e.g. wheat[age=3]; a chest gets 27 empty slots. */
    public void setBlock(int x, int y, int z, String block) {
        int bracket = block.indexOf('[');
        Material type = Material.valueOf((bracket < 0 ? block : block.substring(0, bracket)).toUpperCase());
        Map<String, String> state = CraftBlockData.parse(bracket < 0 ? "" : block.substring(bracket + 1, block.lastIndexOf(']')));
        blocks.put(List.of(x, y, z), new Placed(type, state, type == Material.CHEST ? new ItemStack[27] : null));
    }

    public Material getType(int x, int y, int z) {
        Placed placed = blocks.get(List.of(x, y, z));
        if (placed != null) {
            return placed.type;
        }
        return (y <= 63) ? Material.STONE : Material.AIR;
    }

    public Map<String, String> getStateValues(int x, int y, int z) {
        Placed placed = blocks.get(List.of(x, y, z));
        return (placed == null) ? Map.of() : placed.state;
    }

    public ItemStack[] getItems(int x, int y, int z) {
        Placed placed = blocks.get(List.of(x, y, z));
        return (placed == null) ? null : placed.items;
    }

    /** 15 where no block that is not air stands above, else 0. */
    public int getSkyLight(int x, int y, int z) {
        for (int above = y + 1; above < 256; above++) {
            if (getType(x, above, z) != Material.AIR) {
                return 0;
            }
        }
        return 15;
    }

    /** 14 less the x+y+z steps to the nearest torch, not below 0. */
    public int getBlockLight(int x, int y, int z) {
        int light = 0;
        for (Map.Entry<List<Integer>, Placed> entry : blocks.entrySet()) {
            if (entry.getValue().type == Material.TORCH) {
                List<Integer> at = entry.getKey();
                int steps = Math.abs(at.get(0) - x) + Math.abs(at.get(1) - y) + Math.abs(at.get(2) - z);
                light = Math.max(light, 14 - steps);
            }
        }
        return light;
    }
}
