// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.command;

public abstract class Command {

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
