// Stand-in for the host (a Spigot server): the v1_13_R2 internals the plugin's adapter calls.
package net.minecraft.server.v1_13_R2;

import org.bukkit.Material;

public class ItemTool extends Item {

    public ItemTool(Material material) {
        super(material);
    }
}
