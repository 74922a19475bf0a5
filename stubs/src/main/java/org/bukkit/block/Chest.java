// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Chest extends BlockState, InventoryHolder {
    String getCustomName();
    Inventory getBlockInventory();
}
