// Stand-in for the host (a Spigot server): a chest's state; a left and a right chest side by side form a double chest.
package org.bukkit.craftbukkit.block;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.craftbukkit.inventory.CraftInventory;
import org.bukkit.inventory.Inventory;

/**
 * Chest state whose inventories wrap the placed block's live slot array.
 */
public class CraftChest extends CraftBlockState implements Chest {

    private static final BlockFace[] SIDES = {BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST};

    public CraftChest(CraftBlock block) {
        super(block);
    }

    @Override
    public Inventory getBlockInventory() {
        return new CraftInventory(getBlock().getItems(), this);
    }

    @Override
    public Inventory getInventory() {
        String type = getBlock().getStateValues().get("type");
        String otherType = "left".equals(type) ? "right" : "left";
        if ("left".equals(type) || "right".equals(type)) {
            for (BlockFace side : SIDES) {
                CraftBlock other = getBlock().getRelative(side);
                if (other.getType() == Material.CHEST && otherType.equals(other.getStateValues().get("type"))) {
                    Chest partner = new CraftChest(other);
                    DoubleChest pair = "left".equals(type) ? new DoubleChest(this, partner) : new DoubleChest(partner, this);
                    return pair.getInventory();
                }
            }
        }
        return getBlockInventory();
    }

    @Override
    public String getCustomName() {
        // Always null, unlike Bukkit, which gives a name set on the chest.
        return null;
    }
}
