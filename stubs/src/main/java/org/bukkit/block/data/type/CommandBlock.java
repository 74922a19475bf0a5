// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data.type;

import org.bukkit.block.data.Directional;

public interface CommandBlock extends Directional {
    boolean isConditional();
}
