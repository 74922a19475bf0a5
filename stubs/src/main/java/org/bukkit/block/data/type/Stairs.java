// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data.type;

import org.bukkit.block.data.Directional;

public interface Stairs extends Directional {

    enum Shape {
        STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT
    }

    Shape getShape();
}
