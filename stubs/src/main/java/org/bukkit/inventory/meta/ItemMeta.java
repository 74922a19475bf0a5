// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
    boolean hasDisplayName();
    String getDisplayName();
    void setDisplayName(String name);
    boolean hasLocalizedName();
    String getLocalizedName();
    boolean hasLore();
    List<String> getLore();
    boolean hasEnchants();
    boolean isUnbreakable();
    Set<ItemFlag> getItemFlags();
}
