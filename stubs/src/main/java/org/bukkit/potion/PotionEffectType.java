// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.potion;

public class PotionEffectType {

    private final String name;

    public PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
