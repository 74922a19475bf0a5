// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.block.data.type;

import org.bukkit.block.data.Attachable;
import org.bukkit.block.data.Powerable;

public interface Tripwire extends Attachable, Powerable {
    boolean isDisarmed();
}
