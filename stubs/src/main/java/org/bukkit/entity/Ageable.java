// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.entity;

public interface Ageable extends LivingEntity {
    int getAge();
}
