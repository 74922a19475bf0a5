// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.craftbukkit.inventory.CraftInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class DoubleChest implements InventoryHolder {

    private final Chest left;
    private final Chest right;

    public DoubleChest(Chest left, Chest right) {
        this.left = left;
        this.right = right;
    }

    public InventoryHolder getLeftSide() {
        return left;
    }

    /** Both halves in one inventory, the left half's slots first. */
    @Override
    public Inventory getInventory() {
        ItemStack[] leftItems = left.getBlockInventory().getContents();
        ItemStack[] rightItems = right.getBlockInventory().getContents();
        ItemStack[] items = Arrays.copyOf(leftItems, leftItems.length + rightItems.length);
        System.arraycopy(rightItems, 0, items, leftItems.length, rightItems.length);
        return new CraftInventory(items, this);
    }
}
