// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
