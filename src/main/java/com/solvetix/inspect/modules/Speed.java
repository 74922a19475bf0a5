package com.solvetix.inspect.modules;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Speed {

    /**  Per-player flags for the speed display */
    public static Map<Player, Boolean> speedFlag =  new HashMap<>();

    /**
     * Get the flag indicating whether the player wants to see
     * their speed every server tick
     *
     * @return
     *  The boolean state of the speed flag
     *
     * @param player
     *  The player that should be used for speed flag
     */

    public static boolean getSpeedFlag(Player player) {
        // A player not yet in the map counts as off, and false is stored so later lookups hit the
        // map.
        if (speedFlag.containsKey(player)) {
            return speedFlag.get(player);
        } else {
            speedFlag.put(player, false);
            return false;
        }
    }

    /**
     * Set the flag indicating whether the player wants to see
     * their speed every server tick
     *
     * @param player
     *  The player that should be used for speed flag
     *
     * @param speed
     *  The boolean value of the speed flag
     */

    public static void setSpeedFlag(Player player, boolean speed) {
        // This overwrites any earlier value. The tick listener reads it on the next tick.
        speedFlag.put(player, speed);
    }
}
