// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block;

import java.util.Collection;

import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;

public interface Beacon extends BlockState {
    Collection<LivingEntity> getEntitiesInRange();
    int getTier();
    PotionEffect getPrimaryEffect();
    PotionEffect getSecondaryEffect();
}
