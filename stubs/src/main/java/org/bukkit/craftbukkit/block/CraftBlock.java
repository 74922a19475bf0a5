// Stand-in for the host (a Spigot server): a block of its one world.
package org.bukkit.craftbukkit.block;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.inventory.ItemStack;

/**
 * A block is only its world and coordinates; its type, state, chest slots and light are looked up
 * in CraftWorld on every call.
 */
public class CraftBlock implements Block {

    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public CraftWorld getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public Material getType() {
        return world.getType(x, y, z);
    }

    /** The [key=value] state given when the block was placed. */
    public Map<String, String> getStateValues() {
        return world.getStateValues(x, y, z);
    }

    /** The live slots of a chest placed here. */
    public ItemStack[] getItems() {
        return world.getItems(x, y, z);
    }

    @Override
    public BlockData getBlockData() {
        return CraftBlockData.create(getType(), getStateValues());
    }

    @Override
    public BlockState getState() {
        return world.getServer().createState(this);
    }

    @Override
    public Biome getBiome() {
        // Every block reports plains, with plains' temperature and humidity, wherever it stands,
        // unlike Bukkit, which looks up the biome at the position.
        return Biome.PLAINS;
    }

    @Override
    public double getTemperature() {
        return 0.8;
    }

    @Override
    public double getHumidity() {
        return 0.4;
    }

    @Override
    public CraftBlock getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    @Override
    public BlockFace getFace(Block block) {
        for (BlockFace face : BlockFace.values()) {
            if (getRelative(face).equals(block)) {
                return face;
            }
        }
        return null;
    }

    @Override
    public byte getLightLevel() {
        return (byte) Math.max(getLightFromSky(), getLightFromBlocks());
    }

    @Override
    public byte getLightFromSky() {
        return (byte) world.getSkyLight(x, y, z);
    }

    @Override
    public byte getLightFromBlocks() {
        return (byte) world.getBlockLight(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftBlock && ((CraftBlock) o).world == world && ((CraftBlock) o).x == x && ((CraftBlock) o).y == y
                && ((CraftBlock) o).z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }
}
