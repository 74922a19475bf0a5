// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data.type;

import org.bukkit.block.data.Directional;
import org.bukkit.block.data.Powerable;

public interface Comparator extends Directional, Powerable {

    enum Mode {
        COMPARE, SUBTRACT
    }

    Mode getMode();
}
