/*
 * On each ServerTickEvent, shows every online player whose speed flag is on their current speed in
 * the action bar.
 */
package com.solvetix.inspect.listeners;

import com.solvetix.inspect.Inspect;
import com.solvetix.inspect.events.ServerTickEvent;
import com.solvetix.inspect.modules.Speed;
import com.solvetix.inspect.util.MessageUtil;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class ServerTickListener implements Listener {

    /* Listeners */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onServerTick(final ServerTickEvent event) {

        for (Player player : event.getServer().getOnlinePlayers()) {
            // getSpeedFlag stores false for any player not yet in the map, so every online player
            // gains an entry here.
            if (Speed.getSpeedFlag(player)) {
                // A player riding something gets the vehicle's speed instead of their own.
                Entity entity = player.isInsideVehicle() ? player.getVehicle() : player;

                double speed = Inspect.nms.getSpeed(entity);

                // Four decimals are kept, so a speed of 0.2 is shown as "Speed: 0.2000
                // blocks/tick".
                MessageUtil.actionBar(player, String.format("Speed: %.4f blocks/tick", speed));
            }
        }
    }
}
