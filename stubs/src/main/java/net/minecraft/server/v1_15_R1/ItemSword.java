// Stand-in for the host (a Spigot server): the v1_15_R1 internals the plugin's adapter calls.
package net.minecraft.server.v1_15_R1;

import org.bukkit.Material;

public class ItemSword extends Item {

    public ItemSword(Material material) {
        super(material);
    }
}
