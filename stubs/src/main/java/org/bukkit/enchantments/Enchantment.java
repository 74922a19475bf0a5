// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

/**
 * Defines only eight of the constants, so getByName gives null for names like ARROW_DAMAGE that
 * real Bukkit knows.
 */
public class Enchantment {

    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", "sharpness");
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED", "efficiency");
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY", "unbreaking");
    public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", "fire_aspect");
    public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK", "knockback");
    public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS", "looting");
    public static final Enchantment MENDING = new Enchantment("MENDING", "mending");
    public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH", "silk_touch");

    private final String name;
    private final NamespacedKey key;

    private Enchantment(String name, String key) {
        this.name = name;
        this.key = NamespacedKey.minecraft(key);
        BY_NAME.put(name, this);
    }

    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }

    public String getName() {
        return name;
    }

    public NamespacedKey getKey() {
        return key;
    }
}
