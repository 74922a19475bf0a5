// Stand-in for the host (a Spigot server): the v1_15_R1 internals the plugin's adapter calls.
package net.minecraft.server.v1_15_R1;

public enum EnumItemRarity {
    COMMON, UNCOMMON, RARE, EPIC
}
