// Stand-in for the host (a Spigot server): its inventories: a chest's slots, or a player's with the main hand in slot 0.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Inventories as bare slot arrays that setItem writes straight into.
 */
public class CraftInventory implements Inventory {

    private final ItemStack[] items;
    private final InventoryHolder holder;

    public CraftInventory(ItemStack[] items, InventoryHolder holder) {
        this.items = items;
        this.holder = holder;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    public static class Player extends CraftInventory implements PlayerInventory {

        public Player() {
            super(new ItemStack[36], null);
        }

        @Override
        public ItemStack getItemInMainHand() {
            // The main hand is always slot 0, as no hotbar slot is ever selected.
            ItemStack item = super.items[0];
            return (item == null) ? new ItemStack(Material.AIR, 0) : item;
        }

        @Override
        public void setItemInMainHand(ItemStack item) {
            setItem(0, item);
        }
    }
}
