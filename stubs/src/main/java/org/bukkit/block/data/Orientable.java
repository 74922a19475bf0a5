// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data;

import java.util.Set;

import org.bukkit.Axis;

public interface Orientable extends BlockData {
    Set<Axis> getAxes();
}
