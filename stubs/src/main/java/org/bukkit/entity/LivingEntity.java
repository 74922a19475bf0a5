// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.entity;

import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;

public interface LivingEntity extends Damageable {
    List<Block> getLineOfSight(Set<Material> transparent, int maxDistance);
    Block getTargetBlock(Set<Material> transparent, int maxDistance);
    List<Block> getLastTwoTargetBlocks(Set<Material> transparent, int maxDistance);
}
