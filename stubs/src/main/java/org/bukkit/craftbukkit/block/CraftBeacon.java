// Stand-in for the host (a Spigot server): a beacon's state: its tier from the iron blocks under it, no effects set.
package org.bukkit.craftbukkit.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Beacon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;

public class CraftBeacon extends CraftBlockState implements Beacon {

    public CraftBeacon(CraftBlock block) {
        super(block);
    }

    /** The complete layers of iron blocks under the beacon: 3x3 one below, 5x5 two below, up to 4. */
    @Override
    public int getTier() {
        CraftBlock block = getBlock();
        for (int layer = 1; layer <= 4; layer++) {
            for (int dx = -layer; dx <= layer; dx++) {
                for (int dz = -layer; dz <= layer; dz++) {
                    if (block.getWorld().getBlockAt(block.getX() + dx, block.getY() - layer, block.getZ() + dz).getType() != Material.IRON_BLOCK) {
                        return layer - 1;
                    }
                }
            }
        }
        return 4;
    }

    /** The living entities within 10 + 10 x tier blocks of the beacon's centre. */
    @Override
    public Collection<LivingEntity> getEntitiesInRange() {
        double range = 10 + 10 * getTier();
        Location centre = getBlock().getLocation();
        centre = new Location(centre.getWorld(), centre.getX() + 0.5, centre.getY() + 0.5, centre.getZ() + 0.5);
        List<LivingEntity> found = new ArrayList<>();
        for (Entity entity : getBlock().getWorld().getEntities()) {
            if (entity instanceof LivingEntity && entity.getLocation().distanceSquared(centre) <= range * range) {
                found.add((LivingEntity) entity);
            }
        }
        return found;
    }

    @Override
    public PotionEffect getPrimaryEffect() {
        return null;
    }

    @Override
    public PotionEffect getSecondaryEffect() {
        return null;
    }
}
